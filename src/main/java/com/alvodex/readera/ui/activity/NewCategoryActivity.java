/*
 * Shows the sub-categories of one top-level category group as scrollable tabs, with a
 * SubCategoryFragment on each page. startActivity passes the group key and a title as extras.
 * initDatas reads the key, requests the category list from the injected presenter, and wires the
 * tabs, pager and adapter to two lists that start empty. When the presenter delivers the list,
 * showCategoryList picks the group matching the key, appends a title and a fragment for each
 * entry, and refreshes the adapter. The presenter is attached in configViews and detached in
 * onDestroy.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.bean.CategoryList;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerFindComponent;
import com.alvodex.readera.ui.contract.TopCategoryListContract;
import com.alvodex.readera.ui.fragment.SubCategoryFragment;
import com.alvodex.readera.ui.presenter.TopCategoryListPresenter;
import com.alvodex.readera.utils.ToastUtils;
import com.alvodex.readera.view.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewCategoryActivity extends BaseActivity implements TopCategoryListContract.View {
    @Inject
    TopCategoryListPresenter mPresenter;

    @Bind(R.id.tablayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewpagercategory)
    ViewPager mViewPager;

    private List<Fragment> mTabContents;

    private FragmentViewPagerAdapter mAdapter;

    private List<String> mDatas;

    private static String SEX = "sex";
    private static String TITLE = "title";

    /**
     * Replaced in initDatas by the extra, so this default holds only until then; it selects which
     * group of CategoryList is shown.
     */
    private String sex = "male";

    public static void startActivity(Context context, String gender, String title) {
        Intent intent = new Intent(context, NewCategoryActivity.class);
        intent.putExtra(SEX, gender);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_category;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        mPresenter.getCategoryList();

        sex = getIntent().getStringExtra(SEX);

        mDatas = new ArrayList<>();
        mTabContents = new ArrayList<>();

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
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
        // Keeps up to 20 pages on each side of the current one alive, so visited sub-category
        // pages are not recreated when swiping back.
        mViewPager.setOffscreenPageLimit(20);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void showError() {
        ToastUtils.showToast("网络错误");
    }

    @Override
    public void complete() {

    }

    @Override
    public void showCategoryList(CategoryList data) {
        List<CategoryList.MaleBean> tabs = new ArrayList<>();
        // Example: key "female" with two entries in data.female yields two tabs, each fragment
        // built from (name, "", "female", "new"); any key other than the four known ones shows the
        // error toast and adds no tabs.
        if (sex.equals("male")) {
            tabs.addAll(data.male);
        } else if (sex.equals("female")) {
            tabs.addAll(data.female);
        } else if (sex.equals("press")) {
            tabs.addAll(data.press);
        } else if (sex.equals("original")) {
            tabs.addAll(data.original);
        } else {
            showError();
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            mDatas.add(tabs.get(i).name);
            mTabContents.add(SubCategoryFragment.newInstance(tabs.get(i).name, "", sex, "new"));
        }
        // The adapter was given these two lists in initDatas; notifying it makes the pager and the
        // linked tab layout pick up the new entries.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        this.finish();
    }
}
