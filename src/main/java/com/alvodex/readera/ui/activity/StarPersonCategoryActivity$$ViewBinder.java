/*
 * Attaches debounced click listeners to the two ranking entries: star_category_read goes to
 * onReadList and star_category_comment to onCommentList. Neither view is kept, so unbind does
 * nothing.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class StarPersonCategoryActivity$$ViewBinder<T extends StarPersonCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Reusing the one view variable is fine, because each listener captures target, not the view.
    view = finder.findRequiredView(source, R.id.star_category_read, "method 'onReadList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReadList();
      }
    });
    view = finder.findRequiredView(source, R.id.star_category_comment, "method 'onCommentList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCommentList();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
