/*
 * Attaches FindFragment's layout views. bind stores the recycler view, the drift layout and the
 * unread badge in the fragment's fields, and adds click listeners so the drift layout calls
 * onDriftlayoutClick and the star list view calls onShowStarList. unbind nulls the three stored
 * fields.
 */
package com.alvodex.readera.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.find_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.driftlayout, "field 'driftLayout' and method 'onDriftlayoutClick'");
    target.driftLayout = finder.castView(view, R.id.driftlayout, "field 'driftLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriftlayoutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.unread_sigin_find, "field 'unReadSin'");
    target.unReadSin = finder.castView(view, R.id.unread_sigin_find, "field 'unReadSin'");
    // The star list view only gets a click listener and no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.star_list, "method 'onShowStarList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowStarList();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // A nulled unReadSin is what FindFragment's event handler checks before touching the badge.
    target.mRecyclerView = null;
    target.driftLayout = null;
    target.unReadSin = null;
  }
}
