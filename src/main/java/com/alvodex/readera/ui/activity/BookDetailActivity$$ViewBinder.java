/*
 * Connects a BookDetailActivity to its layout. bind looks up views by id, casts seven of them into
 * the activity's fields, and attaches click handlers that call the activity's five on...Click
 * methods; unbind clears the fields again. The collect view is both a field and a click target.
 * The reward, chapters, comments and read views are only click targets, so unbind has nothing to
 * clear for them.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class BookDetailActivity$$ViewBinder<T extends BookDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every id here must exist in the activity's layout; castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.book_detail_cover, "field 'mCover'");
    target.mCover = finder.castView(view, R.id.book_detail_cover, "field 'mCover'");
    view = finder.findRequiredView(source, R.id.book_detail_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.book_detail_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.book_detail_author, "field 'mAuthor'");
    target.mAuthor = finder.castView(view, R.id.book_detail_author, "field 'mAuthor'");
    view = finder.findRequiredView(source, R.id.book_detail_info, "field 'mInfo'");
    target.mInfo = finder.castView(view, R.id.book_detail_info, "field 'mInfo'");
    view = finder.findRequiredView(source, R.id.book_detail_intro, "field 'mIntro'");
    target.mIntro = finder.castView(view, R.id.book_detail_intro, "field 'mIntro'");
    view = finder.findRequiredView(source, R.id.book_detail_last_chapter, "field 'mLastChapter'");
    target.mLastChapter = finder.castView(view, R.id.book_detail_last_chapter, "field 'mLastChapter'");
    view = finder.findRequiredView(source, R.id.book_detail_collect, "field 'mCollect' and method 'onCollectClick'");
    target.mCollect = finder.castView(view, R.id.book_detail_collect, "field 'mCollect'");
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has run its re-enable post, so a fast double tap on collect calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCollectClick();
      }
    });
    view = finder.findRequiredView(source, R.id.book_detail_reward, "method 'onRewardClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRewardClick();
      }
    });
    view = finder.findRequiredView(source, R.id.book_detail_chapters, "method 'onChaptersClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChaptersClick();
      }
    });
    view = finder.findRequiredView(source, R.id.book_detail_comments, "method 'onCommentsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCommentsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.book_detail_read, "method 'onReadClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReadClick();
      }
    });
  }

  /**
   * Only the seven fields are nulled; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mCover = null;
    target.mTitle = null;
    target.mAuthor = null;
    target.mInfo = null;
    target.mIntro = null;
    target.mLastChapter = null;
    target.mCollect = null;
  }
}
