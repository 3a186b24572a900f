/*
 * Wires the chapter-list activity's recycler view: bind looks up the required view with id
 * book_chapter_list and casts it into mRecyclerView, and unbind nulls that field again.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.readera.R;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;

public class BookChapterListActivity$$ViewBinder<T extends BookChapterListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.book_chapter_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.book_chapter_list, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
