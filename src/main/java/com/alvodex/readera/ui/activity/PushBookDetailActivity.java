/*
 * Sets up an activity over the common_toolbar layout whose only work is receiving a
 * BookDetailPresenter from a DaggerBookComponent built on the app component. Its toolbar, data and
 * view hooks are empty, so the presenter is injected but never attached or called in this class.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerBookComponent;
import com.alvodex.readera.ui.presenter.BookDetailPresenter;

import javax.inject.Inject;

/** Named by DaggerBookComponent only; nothing starts it. */
public class PushBookDetailActivity extends BaseActivity {

    @Inject
    BookDetailPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.common_toolbar;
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
