/*
 * Binds TopCategoryListActivity.mListView to the category_list view and sets it back to null on
 * unbind.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.readera.R;

public class TopCategoryListActivity$$ViewBinder<T extends TopCategoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no category_list view, naming field 'mListView' in
    // the message.
    view = finder.findRequiredView(source, R.id.category_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.category_list, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
