/*
 * Runs the shared start-up of every screen in a fixed order: set the layout, bind views, inject
 * from the application component, then let the subclass set up its toolbar, data and views.
 * Subclasses supply the layout and each of those steps through the abstract methods. When the
 * layout has a common_toolbar view, it becomes the action bar, and its navigation button, like the
 * home menu item, closes the screen.
 */
package com.alvodex.readera.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.component.AppComponent;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar mCommonToolbar;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks up the bound views in
        // it.
        setContentView(getLayoutId());
        mContext = this;
        ButterKnife.bind(this);
        // Reads the component that ReaderApplication built in its own onCreate.
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        mCommonToolbar = (Toolbar) findViewById(R.id.common_toolbar);
        // initToolBar runs before the toolbar becomes the action bar, and it also runs when the
        // layout has no toolbar, in which case mCommonToolbar is null.
        initToolBar();
        if (mCommonToolbar != null) {
            setSupportActionBar(mCommonToolbar);
            mCommonToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        initDatas();
        configViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bound view references of this screen.
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void initToolBar();

    public abstract void initDatas();

    /**
     * 对各种控件进行设置、适配、填充数据
     */
    public abstract void configViews();
}
