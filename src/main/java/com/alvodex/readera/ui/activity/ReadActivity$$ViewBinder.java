/*
 * Binds ReadActivity's scroll view, chapter title and chapter body into its fields, and wires its
 * clicks. The body view is both a field and the onBodyClick trigger; the prev and next views only
 * call onPrevClick and onNextClick. Each listener is a DebouncingOnClickListener, which drops a
 * click that arrives before the previous one has been handled. unbind nulls the three fields but
 * leaves the listeners in place.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class ReadActivity$$ViewBinder<T extends ReadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.read_scroll, "field 'mScroll'");
    target.mScroll = finder.castView(view, R.id.read_scroll, "field 'mScroll'");
    view = finder.findRequiredView(source, R.id.read_chapter_title, "field 'mChapterTitle'");
    target.mChapterTitle = finder.castView(view, R.id.read_chapter_title, "field 'mChapterTitle'");
    // One lookup serves both the field and the click binding, so the description names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.read_chapter_body, "field 'mChapterBody' and method 'onBodyClick'");
    target.mChapterBody = finder.castView(view, R.id.read_chapter_body, "field 'mChapterBody'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBodyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.read_prev, "method 'onPrevClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPrevClick();
      }
    });
    view = finder.findRequiredView(source, R.id.read_next, "method 'onNextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mScroll = null;
    target.mChapterTitle = null;
    target.mChapterBody = null;
  }
}
