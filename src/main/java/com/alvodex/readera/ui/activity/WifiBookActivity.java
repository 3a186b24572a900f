/*
 * An activity on the wifi book layout that only has the main component inject it; its toolbar,
 * data and view hooks do nothing.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;

/** Named only by MainComponent; nothing starts it. */
public class WifiBookActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_book;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // A new main component is built from appComponent on each call; the class declares no
        // injected fields.
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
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
