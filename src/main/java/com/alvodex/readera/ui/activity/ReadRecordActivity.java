/*
 * Hosts a SubReadRecordFragment for a given user and record type, with the toolbar title taken
 * from the intent. startActivity packs title, type and user id as extras, and initToolBar and
 * configViews read them back. configViews attaches or reuses the fragment and keeps it as the sync
 * listener, so a tap on the sync view is forwarded to the fragment's syncBook.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.common.SyncBookActivityToFragment;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.ui.fragment.SubReadRecordFragment;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * A user's read record or collection list (SubReadRecordFragment); the collection offers "同步书架".
 */
public class ReadRecordActivity extends BaseActivity {

    /**
     * Extra keys shared by startActivity and the readers in initToolBar and configViews.
     */
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String USER_ID = "user_id";

    @Bind(R.id.read_record_sync)
    TextView syncView;

    private SyncBookActivityToFragment syncListener;

    public static void startActivity(Context context, String title, String type, String userId) {
        context.startActivity(new Intent(context, ReadRecordActivity.class)
                .putExtra(TITLE, title).putExtra(TYPE, type).putExtra(USER_ID, userId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_record;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle(getIntent().getStringExtra(TITLE));
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        String type = getIntent().getStringExtra(TYPE);
        // Comparing from the constant side means a missing type counts as not a collection, which
        // hides the sync view.
        syncView.setVisibility(Constant.COLLECTION_RECORD.equals(type) ? View.VISIBLE : View.GONE);
        SubReadRecordFragment fragment = (SubReadRecordFragment) getSupportFragmentManager().findFragmentById(R.id.read_record_container);
        // A fragment restored by the fragment manager after recreation is reused, instead of
        // adding a second one to the same container.
        if (fragment == null) {
            fragment = SubReadRecordFragment.newInstance(getIntent().getStringExtra(USER_ID), type);
            getSupportFragmentManager().beginTransaction().add(R.id.read_record_container, fragment).commit();
        }
        // syncBook depends on this assignment; before configViews runs, syncListener is null.
        syncListener = fragment;
    }

    @OnClick(R.id.read_record_sync)
    public void syncBook() {
        syncListener.syncBook();
    }
}
