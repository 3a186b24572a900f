/*
 * Shows two drift bottle pages, a play page and a chat list page, in a view pager under an icon
 * tab indicator. initDatas builds the tab titles, icons, fragments and adapter and registers with
 * EventBus. configViews then hands these to the indicator and pager, so it needs initDatas to have
 * run first. Incoming message events light a red dot on the second tab, and the registration is
 * dropped in onDestroy.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.Bind;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.support.HXMessageEvent;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.ui.fragment.DriftBottleListFragment;
import com.alvodex.readera.ui.fragment.PlayDriftBottleFragment;
import com.alvodex.readera.view.RVPIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriftBottleActivity extends BaseActivity {
    private static final String TAG = "DriftBottleActivity";
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mTabContents;



    @Bind(R.id.driftindicator)
    RVPIndicator mIndicator;
    @Bind(R.id.driftviewpager)
    ViewPager mViewPager;
    private List<String> mDatas;

    /**
     * Two normal icons followed by two pressed icons; the indicator receives them in this order
     * through mTabImages.
     */
    private Integer[] images = new Integer[]{
            R.drawable.drift_sandbeach_normal,
            R.drawable.drift_information_normal,
            R.drawable.drift_sandbeach_pressed,
            R.drawable.drift_information_pressed };
    private List<Integer> mTabImages;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DriftBottleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drift_bottle;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    private void initTab() {
        mDatas = Arrays.asList(getResources().getStringArray(R.array.drift_tabs));
        mTabImages = new ArrayList<>();
        for (int i=0; i<images.length; i++){
            mTabImages.add(images[i]);

        }
    }
    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        initTab();
        mTabContents = new ArrayList<>();

        PlayDriftBottleFragment mPlayDriftBottleFragment = PlayDriftBottleFragment.newsInstance();
        DriftBottleListFragment mDriftBottleListFragment = DriftBottleListFragment.newsInstance(Constant.DRIFT_BOTTLE_CHAT_LIST_TYPE);

        mTabContents.add(mPlayDriftBottleFragment);

        mTabContents.add(mDriftBottleListFragment);

        // The adapter reads mTabContents on each call, so the list order sets the page order:
        // position 0 is the play page and position 1 is the chat list.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {

                return mTabContents.get(position);
            }
        };

        // Registered here and unregistered in onDestroy, so events arrive only while the activity
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        mIndicator.setTabItemTitles(mDatas);
        mIndicator.setTabItemImage(mTabImages);
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 keeps both pages alive when switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mIndicator.setViewPager(mViewPager,0);


    }
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed()");
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode =ThreadMode.MAIN )
    public void onMessageRecv(HXMessageEvent hxMessageEvent) {
        // The null check skips events while mIndicator is null. Events whose user id equals the
        // literal shown are ignored, and any other event marks tab 1, the chat list, with a red
        // dot.
        if (mIndicator!=null&&!hxMessageEvent.getUser_id().equals("10071")){
            mIndicator.setShowRedDot(true,1);
        }
    }
}
