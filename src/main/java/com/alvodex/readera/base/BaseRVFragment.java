/*
 * List fragment base that matches BaseRVActivity: T1 is the presenter Dagger injects, and T2 is
 * the adapter's item type. attachView hands the fragment itself to the presenter. List setup and
 * error display go through BaseRVActivity's static helpers, so both bases behave alike.
 */
package com.alvodex.readera.base;

import com.alvodex.readera.R;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;
import com.alvodex.readera.view.recyclerview.adapter.OnLoadMoreListener;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.alvodex.readera.view.recyclerview.swipe.OnRefreshListener;

import javax.inject.Inject;

import butterknife.Bind;

public abstract class BaseRVFragment<T1 extends BaseContract.BasePresenter, T2> extends BaseFragment
        implements OnLoadMoreListener, OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {

    @Inject
    protected T1 mPresenter;

    @Bind(R.id.recyclerview)
    protected EasyRecyclerView mRecyclerView;
    protected RecyclerArrayAdapter<T2> mAdapter;

    protected int start = 0;
    protected int limit = 20;

    @Override
    public void attachView() {
        // mPresenter stays null if injection did not set it; the presenter type is raw, so the
        // fragment is passed unchecked as its view.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T2>> clazz, boolean refreshable, boolean loadmoreable) {
        // Uses mContext, which onCreateView sets, so this works from initDatas or configViews,
        // both of which run in onViewCreated.
        mAdapter = BaseRVActivity.setUpList(mContext, mRecyclerView, clazz, this, refreshable, loadmoreable);
    }

    /** The list sits inside a scrolling parent: it does not scroll by itself. */
    protected void initAdapterWithScrollView(Class<? extends RecyclerArrayAdapter<T2>> clazz, boolean refreshable, boolean loadmoreable) {
        initAdapter(clazz, refreshable, loadmoreable);
        mRecyclerView.getRecyclerView().setNestedScrollingEnabled(false);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        start = 0;
    }

    protected void loaddingError() {
        BaseRVActivity.showLoadError(mRecyclerView, mAdapter);
    }
}
