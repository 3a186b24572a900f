/*
 * Activity that only receives a BooksByTagPresenter through DaggerBookComponent and shows the
 * common_easy_recyclerview layout; its toolbar, data and view hooks are empty.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerBookComponent;
import com.alvodex.readera.ui.presenter.BooksByTagPresenter;

import javax.inject.Inject;

/**
 * Named by DaggerBookComponent only; no screen starts it.
 */
public class BooksByTagActivity extends BaseActivity {

    /**
     * Injected in setupActivityComponent, but nothing in this class reads it.
     */
    @Inject
    BooksByTagPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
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
