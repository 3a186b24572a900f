/*
 * One FragmentTransaction is opened lazily by transaction() during a pager update, collects the
 * adds, shows, hides and removes from instantiateItem and destroyItem, and is committed in
 * finishUpdate. setPrimaryItem tracks the current page in mPrimary so only it has its menu and
 * user-visible hint on.
 */
package com.alvodex.readera.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages the given fragments, titled by the given titles. The caller owns both lists: after it
 * changes them, notifyDataSetChanged shows the new pages, removing the fragments that left the list.
 * Pages that leave the screen are hidden rather than destroyed.
 */
public class FragmentViewPagerAdapter extends PagerAdapter {

    private final FragmentManager mManager;
    private final List<Fragment> mFragments;
    private final List<String> mTitles;
    /**
     * Null between updates; created on first need and cleared after commit.
     */
    private FragmentTransaction mTransaction;
    private Fragment mPrimary;

    public FragmentViewPagerAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
        mManager = manager;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    private FragmentTransaction transaction() {
        if (mTransaction == null) mTransaction = mManager.beginTransaction();
        return mTransaction;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = mFragments.get(position);
        // Adding needs the container to have an id, since the fragment goes into
        // container.getId().
        if (!fragment.isAdded()) transaction().add(container.getId(), fragment);
        else transaction().show(fragment);
        if (fragment != mPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // A fragment still in the list is only hidden so its state survives; one gone from the
        // list is removed.
        if (mFragments.contains(fragment)) transaction().hide(fragment);
        else transaction().remove(fragment);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOf(object);
        // POSITION_NONE makes the pager destroy pages whose fragment left the list; others move to
        // their new index.
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == mPrimary) return;
        if (mPrimary != null) {
            mPrimary.setMenuVisibility(false);
            mPrimary.setUserVisibleHint(false);
        }
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
        mPrimary = fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mTransaction != null) {
            // commitNow runs the operations before returning, so the fragments' views exist when
            // isViewFromObject is asked; allowing state loss lets an update after
            // onSaveInstanceState commit without throwing.
            mTransaction.commitNowAllowingStateLoss();
            mTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
