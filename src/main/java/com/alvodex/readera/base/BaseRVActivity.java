/*
 * Base for list screens. It adds three things to BaseActivity: an EasyRecyclerView bound by
 * ButterKnife, an adapter built by reflection, and the paging state start and limit. setUpList and
 * showLoadError are static, so BaseRVFragment shares them. A subclass calls initAdapter once the
 * views are bound, then acts on the load-more, refresh and item-click callbacks that the activity
 * itself receives.
 */
package com.alvodex.readera.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvodex.readera.R;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;
import com.alvodex.readera.view.recyclerview.adapter.OnLoadMoreListener;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.alvodex.readera.view.recyclerview.swipe.OnRefreshListener;

import java.lang.reflect.Constructor;

import butterknife.Bind;

public abstract class BaseRVActivity<T> extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {

    @Bind(R.id.recyclerview)
    protected EasyRecyclerView mRecyclerView;
    protected RecyclerArrayAdapter<T> mAdapter;

    /**
     * start is the offset of the next page and limit its size; onRefresh puts start back to 0, and
     * nothing in this class advances it.
     */
    protected int start = 0;
    protected int limit = 20;

    /**
     * mRecyclerView must already be bound, so this only works once onCreate has run setContentView
     * and ButterKnife.bind.
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T>> clazz, boolean refreshable, boolean loadmoreable) {
        mAdapter = setUpList(this, mRecyclerView, clazz, this, refreshable, loadmoreable);
    }

    /**
     * Makes the adapter from its (Context) constructor and sets up the list: item clicks, the error
     * footer that resumes loading, and load-more and pull-to-refresh when asked for.
     */
    static <T, L extends OnLoadMoreListener & OnRefreshListener & RecyclerArrayAdapter.OnItemClickListener>
            RecyclerArrayAdapter<T> setUpList(Context context, EasyRecyclerView list,
            Class<? extends RecyclerArrayAdapter<T>> clazz, L listener, boolean refreshable, boolean loadmoreable) {
        final RecyclerArrayAdapter<T> adapter;
        try {
            // The adapter class needs a constructor taking exactly one Context, and setAccessible
            // lets that constructor be private.
            Constructor<? extends RecyclerArrayAdapter<T>> c = clazz.getDeclaredConstructor(Context.class);
            c.setAccessible(true);
            adapter = c.newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + clazz, e);
        }
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(listener);
        // Tapping the error footer calls resumeMore, which tries the next page again.
        adapter.setError(R.layout.common_error_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.resumeMore();
            }
        });
        if (loadmoreable) {
            // The listener given here is passed as the load-more callback for the more view.
            adapter.setMore(R.layout.common_more_view, listener);
            adapter.setNoMore(R.layout.grid_item_nomore);
        }
        if (refreshable) {
            list.setRefreshListener(listener);
        }
        return adapter;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        start = 0;
    }

    protected void loaddingError() {
        showLoadError(mRecyclerView, mAdapter);
    }

    /** A failed first page shows the list's error state; a failed later page the error footer. */
    static void showLoadError(EasyRecyclerView list, RecyclerArrayAdapter<?> adapter) {
        // Example: with 0 items, the whole list shows its error view; with 15 items already shown,
        // only the footer pauses and the items stay visible. In both cases refreshing is set off.
        if (adapter.getCount() < 1) {
            list.showError();
        } else {
            adapter.pauseMore();
        }
        list.setRefreshing(false);
    }
}
