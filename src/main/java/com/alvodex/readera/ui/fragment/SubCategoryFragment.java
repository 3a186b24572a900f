/*
 * Lists one category's books in pages, chosen by four strings passed in the fragment's arguments.
 * newInstance stores them in a Bundle, initDatas reads them back, and configViews sets up the
 * adapter and loads the first page. The start counter from BaseRVFragment is both the offset sent
 * to the presenter and the count of books shown. showCategoryList advances it, and showEmpty reads
 * it to tell an empty category from the end of the list.
 */
package com.alvodex.readera.ui.fragment;

import android.os.Bundle;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseRVFragment;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerFindComponent;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.contract.SubCategoryFragmentContract;
import com.alvodex.readera.ui.easyadapter.SubCategoryAdapter;
import com.alvodex.readera.ui.presenter.SubCategoryFragmentPresenter;

/**
 * One category's books (major, minor), of one gender, in the type's order, paged.
 */
public class SubCategoryFragment extends BaseRVFragment<SubCategoryFragmentPresenter, BooksByCats.BooksBean>
        implements SubCategoryFragmentContract.View {

    /**
     * Keys shared by newInstance and initDatas; both must use the same key for each value.
     */
    public static final String BUNDLE_MAJOR = "major";
    public static final String BUNDLE_MINOR = "minor";
    public static final String BUNDLE_GENDER = "gender";
    public static final String BUNDLE_TYPE = "type";

    /**
     * Replaced in initDatas, where Bundle.getString returns null for a missing key, so these empty
     * defaults do not survive a Bundle that lacks one.
     */
    private String major = "";
    private String minor = "";
    private String gender = "";
    private String type = "";

    public static SubCategoryFragment newInstance(String major, String minor, String gender, String type) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_MAJOR, major);
        bundle.putString(BUNDLE_MINOR, minor);
        bundle.putString(BUNDLE_GENDER, gender);
        bundle.putString(BUNDLE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        major = getArguments().getString(BUNDLE_MAJOR);
        minor = getArguments().getString(BUNDLE_MINOR);
        gender = getArguments().getString(BUNDLE_GENDER);
        type = getArguments().getString(BUNDLE_TYPE);
    }

    @Override
    public void configViews() {
        initAdapter(SubCategoryAdapter.class, true, true);
        onRefresh();
    }

    @Override
    public void showCategoryList(BooksByCats data, boolean isRefresh) {
        // A refresh page replaces the list and resets the offset; later pages append. With pages
        // of 20 books, start becomes 20 after the first page and 40 after the second.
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
        // start still at 0 means nothing has been shown, so the empty view appears. Otherwise
        // earlier pages stay, load-more stops and a tip is shown briefly.
        if (start == 0) {
            mAdapter.clear();
            mRecyclerView.showEmpty();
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
    public void onItemClick(int position) {
        BookDetailActivity.startActivity(activity, mAdapter.getItem(position)._id);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Sends the current start; the presenter marks the answer as a refresh only when that
        // start is 0.
        mPresenter.getCategoryList(gender, major, minor, type, start, limit);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the books already shown, since start counts them.
        mPresenter.getCategoryList(gender, major, minor, type, start, limit);
    }
}
