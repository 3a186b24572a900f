/*
 * Binds StarPersonListActivity's seven view fields to their layout ids through a ButterKnife
 * finder and wires two views to its onClick and onShuoming handlers; unbind clears the fields
 * again.
 */
package com.alvodex.readera.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class StarPersonListActivity$$ViewBinder<T extends StarPersonListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so each id must exist in the bound layout; the
    // description string names the field in ButterKnife's error when it does not.
    view = finder.findRequiredView(source, R.id.star_person_list_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.star_person_list_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.star_person_date_list, "field 'dateList'");
    target.dateList = finder.castView(view, R.id.star_person_date_list, "field 'dateList'");
    view = finder.findRequiredView(source, R.id.star_person_day_list, "field 'dayList'");
    target.dayList = finder.castView(view, R.id.star_person_day_list, "field 'dayList'");
    view = finder.findRequiredView(source, R.id.star_person_week_list, "field 'weekList'");
    target.weekList = finder.castView(view, R.id.star_person_week_list, "field 'weekList'");
    view = finder.findRequiredView(source, R.id.star_person_month_list, "field 'monthList'");
    target.monthList = finder.castView(view, R.id.star_person_month_list, "field 'monthList'");
    view = finder.findRequiredView(source, R.id.star_person_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.star_person_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.book_detail_comment_tip, "field 'commentTips'");
    target.commentTips = finder.castView(view, R.id.book_detail_comment_tip, "field 'commentTips'");
    // The back view has no field; only its listener is set, forwarding the clicked view to
    // target.onClick.
    view = finder.findRequiredView(source, R.id.star_person_list_back, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that follow an accepted one until the main thread
    // re-enables clicks, so a fast double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.star_list_categroy_backemanifest, "method 'onShuoming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onShuoming(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the two click listeners stay on their views and still hold target.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.dateList = null;
    target.dayList = null;
    target.weekList = null;
    target.monthList = null;
    target.mRecyclerView = null;
    target.commentTips = null;
  }
}
