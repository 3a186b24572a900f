/*
 * Declares a ranking list of category books that Dagger injects through DaggerFindComponent. Its
 * lifecycle hooks and view callbacks all have empty bodies, so answers delivered to it leave the
 * screen unchanged.
 */
package com.alvodex.readera.ui.fragment;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseRVFragment;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerFindComponent;
import com.alvodex.readera.ui.contract.SubRankContract;
import com.alvodex.readera.ui.presenter.SubRankPresenter;

/**
 * Named by DaggerFindComponent only; no screen shows it (NewSubRankFragment lists the ranks).
 */
public class SubRankFragment extends BaseRVFragment<SubRankPresenter, BooksByCats.BooksBean> implements SubRankContract.View {

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a FindComponent from the app component and injects this fragment, the same wiring
        // SubCategoryFragment uses.
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void showRankList(BooksByCats data) {
    }

    @Override
    public void showEmptydata() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }
}
