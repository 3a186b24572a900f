/*
 * An adapter that lays out adapter positions in the order headers, data rows, footers, then one
 * optional load-more footer. Each header and footer ItemView becomes its own view type through its
 * identity hash code, while every data row uses type 0 and gets its holder from the subclass's
 * OnCreateViewHolder. Load-more is a small state machine. Binding the footer in the "more" state
 * asks the listener for a page, and the next data change or setState call rearms it. Data holders
 * also get a click listener and an optional sideways-swipe detector.
 */
package com.alvodex.readera.view.recyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter with headers, footers and a load-more footer after them. Positions handed to the
 * listeners count data rows only, headers excluded.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * NONE shows no load-more footer. MORE shows moreView and asks for a page when bound. PAUSE
     * shows errorView. NOMORE shows noMoreView.
     */
    private static final int STATE_NONE = 0, STATE_MORE = 1, STATE_PAUSE = 2, STATE_NOMORE = 3;

    protected Context mContext;
    private final List<T> mObjects;
    private final List<ItemView> headers = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemXScrollLister mItemScrollListener;
    private boolean mItemScrollEnable;

    private OnLoadMoreListener mMoreListener;
    private View moreView, noMoreView, errorView;
    private int state = STATE_NONE;
    /**
     * Becomes true when the more footer asks for a page and false on the next data change or
     * setState. Rebinding the footer in between doesn't ask again.
     */
    private boolean loading;
    /**
     * Bound to the main looper, so the posted onLoadMore runs on the UI thread after the current
     * layout pass.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The footer that shows the more, no-more or error view. */
    private final FrameLayout eventLayout;
    /**
     * One ItemView whose only view is eventLayout; its contents are swapped for the current state
     * on each bind.
     */
    private final ItemView eventFooter = new ItemView() {
        @Override
        public View onCreateView(ViewGroup parent) {
            // A view can have only one parent, so eventLayout is taken out of any holder that held
            // it before it is handed to a new one.
            if (eventLayout.getParent() != null) ((ViewGroup) eventLayout.getParent()).removeView(eventLayout);
            return eventLayout;
        }

        @Override
        public void onBindView(View view) {
            // Clears the previous state's view; the same View objects are moved back in, not
            // inflated again.
            eventLayout.removeAllViews();
            View shown = stateView();
            if (shown != null) {
                if (shown.getParent() != null) ((ViewGroup) shown.getParent()).removeView(shown);
                eventLayout.addView(shown);
            }
            if (state == STATE_MORE && !loading && mMoreListener != null) {
                loading = true;
                // Posted: the listener may change the adapter, which is not allowed during layout.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mMoreListener != null) mMoreListener.onLoadMore();
                    }
                });
            }
        }
    };

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        mContext = context;
        mObjects = objects;
        eventLayout = new FrameLayout(context);
        eventLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Called for data rows only, whose view type is always 0; header and footer types are caught
     * before this in onCreateViewHolder.
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    // ---- data ----

    public void add(T object) {
        mObjects.add(object);
        dataAdded(1);
    }

    public void addAll(Collection<? extends T> collection) {
        // A null or empty collection still reaches dataAdded(0), which marks no more when a page
        // was being loaded.
        int n = collection == null ? 0 : collection.size();
        if (n > 0) mObjects.addAll(collection);
        dataAdded(n);
    }

    public void clear() {
        mObjects.clear();
        loading = false;
        // Clearing rearms load-more, even after stopMore, as long as a listener is set.
        if (mMoreListener != null) state = STATE_MORE;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    /** A page came in: load-more may ask again; an empty page means there is no more. */
    private void dataAdded(int n) {
        if (mMoreListener != null && state != STATE_NOMORE) {
            // With a page requested, for example, 20 new rows give MORE and 0 rows give NOMORE. A
            // 0-row add with nothing requested stays MORE. Once NOMORE, adds leave it until clear
            // or resumeMore.
            state = (n == 0 && loading) ? STATE_NOMORE : STATE_MORE;
        }
        loading = false;
        notifyDataSetChanged();
    }

    // ---- headers and footers ----

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void removeAllHeader() {
        headers.clear();
        notifyDataSetChanged();
    }

    // ---- load more ----

    public void setMore(int res, OnLoadMoreListener listener) {
        // Inflated against eventLayout so the view gets FrameLayout layout params without being
        // attached yet.
        moreView = inflate(res);
        mMoreListener = listener;
        state = STATE_MORE;
        notifyDataSetChanged();
    }

    public void setNoMore(int res) {
        noMoreView = inflate(res);
    }

    public View setError(int res) {
        errorView = inflate(res);
        return errorView;
    }

    /** There is nothing more to load: the no-more view is shown. */
    public void stopMore() {
        setState(STATE_NOMORE);
    }

    /** Loading failed: the error view is shown until resumeMore. */
    public void pauseMore() {
        setState(STATE_PAUSE);
    }

    /** Shows the more view again, which asks the listener for the next page. */
    public void resumeMore() {
        // Without a listener the footer goes to NONE, since MORE would have no one to ask.
        setState(mMoreListener == null ? STATE_NONE : STATE_MORE);
    }

    private void setState(int newState) {
        state = newState;
        // Resetting loading lets the next bind in MORE ask the listener again.
        loading = false;
        notifyDataSetChanged();
    }

    private View inflate(int res) {
        return LayoutInflater.from(mContext).inflate(res, eventLayout, false);
    }

    private View stateView() {
        switch (state) {
            case STATE_MORE: return moreView;
            case STATE_PAUSE: return errorView;
            case STATE_NOMORE: return noMoreView;
            default: return null;
        }
    }

    private boolean eventShown() {
        // The footer is hidden while there are no data rows, so load-more never fetches the first
        // page; the caller must add it.
        return getCount() > 0 && stateView() != null;
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * With enable true, a sideways swipe on a row is handed to the listener; with false rows only
     * take clicks.
     */
    public void setmItemScrollListener(OnItemXScrollLister listener, boolean enable) {
        mItemScrollListener = listener;
        mItemScrollEnable = enable;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // For example, 1 header, 10 rows, no footers and state MORE with a moreView give 1 + 10 +
        // 0 + 1 = 12.
        return headers.size() + getCount() + footers.size() + (eventShown() ? 1 : 0);
    }

    /**
     * Returns null for data rows. With 1 header, 10 rows and 1 footer: position 0 is the header.
     * Position 5 gives 5 - 11 = -6, which is null, a data row. Position 11 gives 0, the footer.
     * Position 12 gives 1, the event footer.
     */
    private ItemView itemViewAt(int position) {
        if (position < headers.size()) return headers.get(position);
        position -= headers.size() + getCount();
        if (position < 0) return null;
        return position < footers.size() ? footers.get(position) : eventFooter;
    }

    @Override
    public int getItemViewType(int position) {
        ItemView view = itemViewAt(position);
        // Using each ItemView's identity hash as its own type keeps RecyclerView from reusing one
        // header's holder for another row.
        return view == null ? 0 : System.identityHashCode(view);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps a type back to its ItemView, including the event footer; only if none matches is it
        // treated as a data row.
        for (ItemView view : allItemViews()) {
            if (System.identityHashCode(view) == viewType) return new BaseViewHolder(view.onCreateView(parent));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the adapter position to a data index. A holder with no position, or any
                // non-data row, falls outside 0..getCount()-1 and is ignored.
                int position = holder.getAdapterPosition() - headers.size();
                if (mItemClickListener != null && position >= 0 && position < getCount()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            // The down point of the current gesture, kept per holder.
            float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the row's own touch handling, and so clicks, untouched.
                if (mItemScrollListener == null || !mItemScrollEnable) return false;
                int action = event.getActionMasked();
                float dx = event.getX() - downX;
                // The swipe has to pass twice the touch slop and be more horizontal than vertical;
                // with a slop of 16px, dx must exceed 32px and also |dy|.
                boolean sideways = Math.abs(dx) > ViewConfiguration.get(mContext).getScaledTouchSlop() * 2
                        && Math.abs(dx) > Math.abs(event.getY() - downY);
                if (action == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (action == MotionEvent.ACTION_MOVE && sideways) {
                    // Keeps a pager or list around the row from taking the swipe.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (action == MotionEvent.ACTION_UP) {
                    // A swipe counts only if it ended on a data row, checked the same way as a
                    // click.
                    int position = holder.getAdapterPosition() - headers.size();
                    if (sideways && position >= 0 && position < getCount()) {
                        // The swipe is not a click: the row is told to cancel its press.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        v.onTouchEvent(cancel);
                        cancel.recycle();
                        // toLeft is true when the finger ended left of where it went down, so dx
                        // is negative.
                        mItemScrollListener.onItemXScroll(v, position, dx < 0);
                        // Consuming the up keeps the row from turning the swipe into a click.
                        return true;
                    }
                }
                return false;
            }
        });
        return holder;
    }

    private List<ItemView> allItemViews() {
        // Builds a new list on each call, in header, footer, event-footer order.
        List<ItemView> all = new ArrayList<>(headers);
        all.addAll(footers);
        all.add(eventFooter);
        return all;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemView view = itemViewAt(position);
        if (view != null) view.onBindView(holder.itemView);
        else holder.setData(getItem(position - headers.size()));
    }

    /** In a grid, headers and footers take a whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is set only if the grid manager is already on the RecyclerView when the
        // adapter attaches, so setLayoutManager must come first.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Data rows take one span; every header, footer and the load-more row spans
                    // the full width.
                    return itemViewAt(position) == null ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Told of a sideways swipe on a data row: toLeft is true for a swipe to the left.
     */
    public interface OnItemXScrollLister {
        void onItemXScroll(View itemView, int position, boolean toLeft);
    }
}
