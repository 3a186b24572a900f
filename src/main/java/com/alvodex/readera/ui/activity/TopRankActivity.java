/*
 * An activity on the shared recycler-view layout that gets mPresenter injected by the find
 * component and does nothing else; its toolbar, data and view hooks are empty.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerFindComponent;
import com.alvodex.readera.ui.presenter.TopRankPresenter;

import javax.inject.Inject;

/**
 * Named by DaggerFindComponent only; no screen starts it.
 */
public class TopRankActivity extends BaseActivity {

    @Inject
    TopRankPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // A new find component is built from appComponent for each call, and inject(this) fills
        // mPresenter.
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
    }
}
