/*
 * Lists books for one VIP section, whose name comes from the launching intent and serves both as
 * the toolbar title and as the query key. Paging is kept in the inherited start and limit fields.
 * onRefresh resets start to 0 and asks for the first page, onLoadMore asks from the current start,
 * and showCategoryList advances start by the number of books received. showEmpty tells an empty
 * first page apart from the end of later pages by whether start is still 0.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseRVActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerBookComponent;
import com.alvodex.readera.ui.contract.SubCategoryFragmentContract;
import com.alvodex.readera.ui.easyadapter.SubCategoryAdapter;
import com.alvodex.readera.ui.presenter.SubCategoryFragmentPresenter;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

import javax.inject.Inject;

public class VIPZoneBookListActivity extends BaseRVActivity<BooksByCats.BooksBean> implements SubCategoryFragmentContract.View{

    @Inject
    SubCategoryFragmentPresenter mPresenter;

    private static final String NAME = "name";

    private String name = "";

    private String userId;
    private String token;

    public static void startActivity(Context context, String name) {
        Intent intent = new Intent(context, VIPZoneBookListActivity.class);
        intent.putExtra(NAME,name);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_zone_book_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        // Until this runs, name keeps its empty default. onRefresh later sends it as the section
        // key.
        name = getIntent().getStringExtra(NAME);
        mCommonToolbar.setTitle(name);
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
        userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        token = SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        initAdapter(SubCategoryAdapter.class, true, true);
        // The adapter is cast to its own scroll-listener interface, so SubCategoryAdapter is
        // expected to implement OnItemXScrollLister or the cast fails.
        mAdapter.setmItemScrollListener((RecyclerArrayAdapter.OnItemXScrollLister)mAdapter,false);
        // Loads the first page at once rather than waiting for a pull gesture.
        onRefresh();
    }

    @Override
    public void onItemClick(int position) {
        BooksByCats.BooksBean data = mAdapter.getItem(position);
        BookDetailActivity.startActivity(this, data._id);
    }

    @Override
    public void showCategoryList(BooksByCats data, boolean isRefresh) {
        LogUtils.v("showCategoryList-size:" + data.books.size());
        // start is still 0 only for the answer to a refresh, so that page replaces the list. The
        // choice rests on start, not on the isRefresh argument. If a page brings 20 books, start
        // becomes 20 and the next load more asks from 20.
        boolean refresh = start == 0;
        if (refresh){
            start = 0;
            mAdapter.clear();
        }
        mAdapter.addAll(data.books);
        start += data.books.size();
    }

    @Override
    public void showEmpty() {
        // An empty result at start 0 means the section has no books and shows the error toast.
        // Later it means the last page was passed, so loading stops and a tip appears briefly.
        boolean isrefresh = start == 0;
        if (isrefresh) {
            start = 0;
            showError();
        } else {
            mAdapter.stopMore();
            mRecyclerView.setRefreshing(false);
            mRecyclerView.showTipViewAndDelayClose("没有更多书籍了");
        }
    }

    @Override
    public void showError() {
        ToastUtils.showToast("网络错误");
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reset after super.onRefresh, so the request always asks for the first page.
        start = 0;
        mPresenter.getVIPBookList(name, token, userId, start, limit);
    }

    @Override
    public void onLoadMore() {
        mPresenter.getVIPBookList(name, token, userId, start, limit);
    }
}
