/*
 * An activity on the shared recycler-view layout whose only work is building the find component
 * and injecting itself; its toolbar, data and view hooks do nothing.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerFindComponent;

/**
 * Named by DaggerFindComponent only (nothing injected); no screen starts it.
 */
public class SubRankActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a fresh component from appComponent each time it runs.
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
