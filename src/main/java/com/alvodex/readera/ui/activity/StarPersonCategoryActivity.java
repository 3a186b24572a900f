/*
 * A menu of two ranking entries. Each click handler opens StarPersonListActivity with a numeric
 * type and a title; the activity itself loads nothing and needs no injection.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.component.AppComponent;

import butterknife.OnClick;

/**
 * The star people rankings: by reading time (type 1) and by book reviews (type 2).
 */
public class StarPersonCategoryActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, StarPersonCategoryActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_person_category;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * Only the title and back icon are set; no data is loaded before a ranking is picked.
     */
    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("达人榜");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
    }

    /**
     * The two handlers differ only in the number and title they pass to
     * StarPersonListActivity.startActivity.
     */
    @OnClick(R.id.star_category_read)
    public void onReadList() {
        StarPersonListActivity.startActivity(this, 1, "阅读达人");
    }

    @OnClick(R.id.star_category_comment)
    public void onCommentList() {
        StarPersonListActivity.startActivity(this, 2, "书评达人");
    }
}
