/*
 * A list view that wraps a RecyclerView in a SwipeRefreshLayout and lays progress, empty and error
 * layers over it, with a tip bar drawn above everything. show() makes exactly one of the list and
 * the three layers visible. An observer on the adapter re-runs that choice on every data change,
 * so a caller mostly sets the adapter and feeds it data. The pull gesture stays off until
 * setRefreshListener. The tip bar hides on its own timer or whenever a refresh starts.
 */
package com.alvodex.readera.view.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.alvodex.readera.view.recyclerview.swipe.OnRefreshListener;

/**
 * A RecyclerView with pull-to-refresh and progress, empty and error states, plus a tip bar at its
 * top. The states sit inside the refresh layout, so a pull works from any of them.
 */
public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout mSwipe;
    private final RecyclerView mRecycler;
    private final FrameLayout mProgress, mEmpty, mError;
    private final TextView mTip;
    private View mEmptyView;
    /**
     * A single shared instance, so removeCallbacks in showTipView can cancel a hide still pending
     * from an earlier delayed tip.
     */
    private final Runnable hideTip = new Runnable() {
        @Override
        public void run() {
            mTip.setVisibility(GONE);
        }
    };
    /** Follows the adapter: data shows the list, no data after a load shows the empty view. */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipe = new SwipeRefreshLayout(context);
        // The pull stays disabled until setRefreshListener, so the list can't show a refresh
        // spinner that nobody answers.
        mSwipe.setEnabled(false);
        FrameLayout content = new FrameLayout(context);
        mRecycler = new RecyclerView(context);
        // With clipping off, rows scroll into the RecyclerView's padding instead of being cut at
        // its edge.
        mRecycler.setClipToPadding(false);
        content.addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The layers are added after the RecyclerView and so are drawn above it; each starts GONE.
        mProgress = addState(content);
        ProgressBar bar = new ProgressBar(context);
        mProgress.addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEmpty = addState(content);
        mError = addState(content);
        TextView error = new TextView(context);
        error.setText("加载失败");
        error.setTextColor(Color.parseColor("#666666"));
        mError.addView(error, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mSwipe.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The refresh layout's direct child is the plain content frame, which never reports that
        // it can scroll. This callback asks the RecyclerView instead. When a state layer is shown
        // the RecyclerView is GONE, the callback returns false, and a pull starts at once.
        mSwipe.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return mRecycler.getVisibility() == VISIBLE && mRecycler.canScrollVertically(-1);
            }
        });
        // mSwipe is added before mTip, so the tip bar is drawn over the list and its layers.
        addView(mSwipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTip = new TextView(context);
        mTip.setGravity(Gravity.CENTER);
        mTip.setTextColor(Color.WHITE);
        mTip.setBackgroundColor(Color.parseColor("#CC3A7BD5"));
        // Converts 8dp to pixels; at a display density of 2.0 the padding is 16px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mTip.setPadding(pad, pad, pad, pad);
        mTip.setVisibility(GONE);
        addView(mTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    private FrameLayout addState(FrameLayout content) {
        FrameLayout state = new FrameLayout(getContext());
        state.setVisibility(GONE);
        content.addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return state;
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    /** Sets the adapter and shows the progress state until the adapter gets data. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        // Unhooking the previous adapter stops its changes from switching this view's states.
        if (mRecycler.getAdapter() != null) mRecycler.getAdapter().unregisterAdapterDataObserver(mObserver);
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(mObserver);
        // An adapter that already has data shows the list; an empty one shows the spinner until
        // update() sees data.
        if (dataCount() > 0) show(mRecycler);
        else show(mProgress);
    }

    public void setEmptyView(int layoutRes) {
        mEmpty.removeAllViews();
        // Inflating with mEmpty as parent but not attached gives the view FrameLayout layout
        // params; the explicit addView then attaches it. Any earlier empty view was removed just
        // before.
        mEmptyView = LayoutInflater.from(getContext()).inflate(layoutRes, mEmpty, false);
        mEmpty.addView(mEmptyView);
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setRefreshListener(final OnRefreshListener listener) {
        mSwipe.setEnabled(true);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the tip as soon as a pull begins, before the listener runs.
                hideTip.run();
                listener.onRefresh();
            }
        });
    }

    public void setRefreshing(boolean refreshing) {
        // Only turning refreshing on hides the tip; turning it off leaves a tip in place.
        if (refreshing) hideTip.run();
        mSwipe.setRefreshing(refreshing);
    }

    /** Shows the empty view; the list stays when no empty view was set. */
    public void showEmpty() {
        show(mEmptyView != null ? mEmpty : mRecycler);
    }

    public void showError() {
        show(mError);
    }

    /** Shows the tip until the next refresh or tip. */
    public void showTipView(String tip) {
        // Cancels a pending hide, so a new tip is not closed early by an older delayed call.
        removeCallbacks(hideTip);
        mTip.setText(tip);
        mTip.setVisibility(VISIBLE);
    }

    /** Shows the tip for two seconds. */
    public void showTipViewAndDelayClose(String tip) {
        showTipView(tip);
        // The delay is 2000 ms; a later showTipView cancels it.
        postDelayed(hideTip, 2000);
    }

    private void show(View state) {
        // Exactly one of the four becomes VISIBLE and the rest GONE. A view outside this set would
        // hide all four.
        for (View v : new View[]{mRecycler, mProgress, mEmpty, mError}) {
            v.setVisibility(v == state ? VISIBLE : GONE);
        }
    }

    private int dataCount() {
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        // RecyclerArrayAdapter counts data rows only, so an adapter holding just headers or
        // footers still counts as empty here.
        if (adapter instanceof RecyclerArrayAdapter) return ((RecyclerArrayAdapter) adapter).getCount();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void update() {
        // With no data, the progress layer stays if it is showing, so an empty change during the
        // first load keeps the spinner. For example, setAdapterWithProgress on an empty adapter
        // shows progress. Adding 10 rows then fires onChanged and shows the list. A later clear
        // finds the progress layer hidden and shows the empty view. After showError, the next
        // change notification moves to the list or the empty view.
        if (dataCount() > 0) show(mRecycler);
        else if (mProgress.getVisibility() != VISIBLE) showEmpty();
    }
}
