/*
 * A settings screen whose single login entry opens EditPersonActivity with the title 个人主页.
 * initToolBar sets the title and back icon, and the other setup hooks do nothing.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;

import butterknife.OnClick;

/**
 * Settings: the account login (the profile, where the QQ sign-in is).
 */
public class SettingActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("设置");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
    }

    /**
     * The view binder connects this to setting_login through a debounced listener.
     */
    @OnClick(R.id.setting_login)
    public void login() {
        // Nothing signs in here. This only opens the profile screen, passing its title as the
        // second argument.
        EditPersonActivity.startActivity(this, "个人主页");
    }
}
