/*
 * Shows the ranking lists as tabs, one NewSubRankFragment per ranking, with a radio group
 * switching between the male and female sets. initDatas creates the two backing lists and asks the
 * presenter for the rankings. configViews attaches the presenter, registers the radio listener and
 * builds the adapter over those lists, so it expects initDatas to have run first. showRankList
 * stores the result, and showRankView rebuilds the tabs for the current gender whenever the data
 * arrives or the choice changes.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.bean.RankingList;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.ui.contract.TopRankContract;
import com.alvodex.readera.ui.fragment.NewSubRankFragment;
import com.alvodex.readera.ui.presenter.TopRankPresenter;
import com.alvodex.readera.view.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewRankActivity extends BaseActivity implements TopRankContract.View, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.tablayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewpagercategory)
    ViewPager mViewPager;
    @Bind(R.id.gender_choice)
    RadioGroup gederChoice;
    @Bind(R.id.boy_rank)
    RadioButton boyRank;
    @Bind(R.id.gril_rank)
    RadioButton girlRank;

    private List<Fragment> mTabContents;

    private FragmentViewPagerAdapter mAdapter;

    private List<String> mDatas;

    private RankingList ranking;

    /**
     * Starts as the male list, which the layout checks, in every new instance.
     */
    private boolean isBoy = true;

    @Inject
    TopRankPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NewRankActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_rank;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the presenter directly from the reader API that the app component exposes.
        mPresenter = new TopRankPresenter(appComponent.getReaderApi());
    }

    @Override
    public void initToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Sets the translucent-status flag on the window's attributes; the flag exists only
            // from API 19 (KITKAT), hence the version check.
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    @Override
    public void initDatas() {
        mDatas = new ArrayList<>();
        mTabContents = new ArrayList<>();

        mPresenter.getRankList();
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        gederChoice.setOnCheckedChangeListener(this);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabTextColors(Color.WHITE, Color.parseColor("#FFEDA4"));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mTabContents, mDatas);
        mViewPager.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive between swipes.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showRankList(RankingList rankingList) {
        // Kept so that later gender switches can rebuild the tabs without another request.
        ranking = rankingList;
        showRankView();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Reads the group's checked id rather than the checkedId argument; an id other than the
        // two buttons leaves isBoy unchanged, and the tabs are rebuilt either way.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.boy_rank:
                isBoy = true;
                break;

            case R.id.gril_rank:
                isBoy = false;
                break;
        }
        showRankView();
    }

    public void showRankView() {
        // Rankings may not have loaded yet when the gender is switched
        if (ranking == null) {
            return;
        }
        // Both branches clear and refill the lists passed to the adapter before notifying it, so
        // the tabs show only one gender at a time. Example: three male rankings give three tabs
        // titled by their title fields, each fragment created from that ranking's _id; checking
        // the girl button replaces them with the female entries.
        if (isBoy && ranking != null) {
            mDatas.clear();
            mTabContents.clear();
            for (int i = 0; i < ranking.male.size(); i++) {
                mDatas.add(ranking.male.get(i).title);
                mTabContents.add(NewSubRankFragment.newInstance(ranking.male.get(i)._id));
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mDatas.clear();
            mTabContents.clear();
            for (int i = 0; i < ranking.female.size(); i++) {
                mDatas.add(ranking.female.get(i).title);
                mTabContents.add(NewSubRankFragment.newInstance(ranking.female.get(i)._id));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        this.finish();
    }
}
