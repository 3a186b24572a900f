/*
 * Binds the tab layout, view pager, gender radio group and its two radio buttons of a
 * NewRankActivity from source, and routes clicks on the cancel view to the activity's cancel
 * method. Each lookup fails, naming the quoted field, when its id is absent or the view has the
 * wrong type; unbind nulls the five view fields but leaves the cancel listener in place.
 */
package com.alvodex.readera.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class NewRankActivity$$ViewBinder<T extends NewRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpagercategory, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpagercategory, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.gender_choice, "field 'gederChoice'");
    target.gederChoice = finder.castView(view, R.id.gender_choice, "field 'gederChoice'");
    view = finder.findRequiredView(source, R.id.boy_rank, "field 'boyRank'");
    target.boyRank = finder.castView(view, R.id.boy_rank, "field 'boyRank'");
    view = finder.findRequiredView(source, R.id.gril_rank, "field 'girlRank'");
    target.girlRank = finder.castView(view, R.id.gril_rank, "field 'girlRank'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap does not run cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.gederChoice = null;
    target.boyRank = null;
    target.girlRank = null;
  }
}
