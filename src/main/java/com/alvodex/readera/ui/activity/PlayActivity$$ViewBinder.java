/*
 * Binds the play_list RecyclerView into PlayActivity.mRecyclerView, failing during bind if the
 * layout lacks it, and nulls the field again on unbind.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.readera.R;

public class PlayActivity$$ViewBinder<T extends PlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.play_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.play_list, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
