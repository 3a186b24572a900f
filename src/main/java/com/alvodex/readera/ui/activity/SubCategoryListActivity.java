/*
 * Shows books for the label named in the intent, paged through the injected presenter with an
 * offset held in start. onRefresh and onLoadMore both call getBooksByLabel with the source, the
 * name, the stored login id and token, the current offset and the page size. showCategoryList
 * either resets and replaces the list or appends to it, advancing start by the count received.
 * showEmpty uses start to tell an empty first page from the end of the list.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseRVActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerFindComponent;
import com.alvodex.readera.ui.contract.SubCategoryActivityContract;
import com.alvodex.readera.ui.easyadapter.SubCategoryAdapter;
import com.alvodex.readera.ui.presenter.SubCategoryActivityPresenter;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;

import javax.inject.Inject;

/**
 * Paged books of one label or category (the intent's name) from the book city or the original books (from).
 */
public class SubCategoryListActivity extends BaseRVActivity<BooksByCats.BooksBean> implements SubCategoryActivityContract.View {

    @Inject
    SubCategoryActivityPresenter mPresenter;

    private static final String NAME = "name";
    private static final String FROM = "from";

    private String name = "";
    private String from = "";
    /**
     * Read from shared preferences in initDatas and passed unchanged with every page request.
     */
    private String userId;
    private String token;

    public static void startActivity(Context context, String name, String from) {
        Intent intent = new Intent(context, SubCategoryListActivity.class);
        intent.putExtra(NAME, name);
        intent.putExtra(FROM, from);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_category_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        // name and from are read here rather than in initDatas; both are later sent to the
        // presenter.
        name = getIntent().getStringExtra(NAME);
        from = getIntent().getStringExtra(FROM);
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
        // The first page is fetched through the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onItemClick(int position) {
        BookDetailActivity.startActivity(this, mAdapter.getItem(position)._id);
    }

    @Override
    public void showCategoryList(BooksByCats data, boolean isRefresh) {
        // Example: a refresh returning 20 books leaves start at 20. A following load of 20 more
        // moves it to 40, the next offset requested.
        if (isRefresh) {
            start = 0;
            mAdapter.clear();
        }
        mAdapter.addAll(data.books);
        start += data.books.size();
    }

    @Override
    public void showEmpty() {
        mRecyclerView.setRefreshing(false);
        // A start of zero means no book was ever shown, so this is an empty result rather than the
        // end of paging.
        if (start == 0) {
            mAdapter.clear();
            mRecyclerView.showEmpty();
            ToastUtils.showToast("暂无数据");
        } else {
            mAdapter.stopMore();
            mRecyclerView.showTipViewAndDelayClose("没有更多书籍了");
        }
    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // start and limit are inherited from the base class, and super.onRefresh runs before this
        // request is made.
        mPresenter.getBooksByLabel(from, name, token, userId, start, limit);
    }

    @Override
    public void onLoadMore() {
        mPresenter.getBooksByLabel(from, name, token, userId, start, limit);
    }
}
