/*
 * Connects WriteOriginalBookActivity's title, category list, book name and book detail fields to
 * their views, and routes the cancel view to cancleEdit() and the send view to sendComment().
 * Every view is looked up as required, so a layout missing any of these six ids throws during
 * bind. unbind nulls the four fields but leaves both listeners attached.
 */
package com.alvodex.readera.original;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class WriteOriginalBookActivity$$ViewBinder<T extends com.alvodex.readera.original.WriteOriginalBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_comment_title, "field 'editCommenTitle'");
    target.editCommenTitle = finder.castView(view, R.id.edit_comment_title, "field 'editCommenTitle'");
    view = finder.findRequiredView(source, R.id.category_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.category_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.original_book_name, "field 'bookName'");
    target.bookName = finder.castView(view, R.id.original_book_name, "field 'bookName'");
    view = finder.findRequiredView(source, R.id.original_book_detail, "field 'bookDetail'");
    target.bookDetail = finder.castView(view, R.id.original_book_detail, "field 'bookDetail'");
    view = finder.findRequiredView(source, R.id.edit_comment_cancle, "method 'cancleEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancleEdit();
      }
    });
    // With debouncing, a rapid double tap on send reaches sendComment once rather than twice in
    // quick succession.
    view = finder.findRequiredView(source, R.id.edit_comment_send, "method 'sendComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendComment();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editCommenTitle = null;
    target.mRecyclerView = null;
    target.bookName = null;
    target.bookDetail = null;
  }
}
