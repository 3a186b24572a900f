package com.alvodex.readera.base;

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

    protected int start = 0;
    protected int limit = 20;

    protected void initAdapter(boolean refreshable, boolean loadmoreable) {
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapterWithProgress(mAdapter);
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
            mAdapter.setError(R.layout.common_error_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.resumeMore();
                }
            });
            if (loadmoreable) {
                mAdapter.setMore(R.layout.common_more_view, this);
                mAdapter.setNoMore(R.layout.grid_item_nomore);
            }
            if (refreshable && mRecyclerView != null) {
                mRecyclerView.setRefreshListener(this);
            }
        }
    }

    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T>> clazz, boolean refreshable, boolean loadmoreable) {
        mAdapter = (RecyclerArrayAdapter<T>) createInstance(clazz);
        initAdapter(refreshable, loadmoreable);
    }

    public Object createInstance(Class<?> cls) {
        try {
            Constructor<?> c = cls.getDeclaredConstructor(android.content.Context.class);
            c.setAccessible(true);
            return c.newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + cls, e);
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        start = 0;
    }

    protected void loaddingError() {
        if (mAdapter.getCount() < 1) {
            mRecyclerView.showError();
        } else {
            mAdapter.pauseMore();
        }
        mRecyclerView.setRefreshing(false);
    }
}
