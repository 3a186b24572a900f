/*
 * Binds the comment-editing screen's views to an EditCommentActivity. It finds four text views by
 * id and stores them in the target's fields. It also attaches debounced click listeners to the
 * cancel and send views, which call cancleEdit and sendComment. unbind clears only the four fields
 * and leaves the listeners on their views. bind has to run before the activity reads any of these
 * fields.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class EditCommentActivity$$ViewBinder<T extends EditCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source.
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.edit_comment_content, "field 'editCommentContent'");
    target.editCommentContent = finder.castView(view, R.id.edit_comment_content, "field 'editCommentContent'");
    view = finder.findRequiredView(source, R.id.edit_comment_title, "field 'editCommenTitle'");
    target.editCommenTitle = finder.castView(view, R.id.edit_comment_title, "field 'editCommenTitle'");
    view = finder.findRequiredView(source, R.id.edit_comment_nick_name, "field 'editCommentNickName'");
    target.editCommentNickName = finder.castView(view, R.id.edit_comment_nick_name, "field 'editCommentNickName'");
    view = finder.findRequiredView(source, R.id.comment_content_word_count, "field 'wordCount'");
    target.wordCount = finder.castView(view, R.id.comment_content_word_count, "field 'wordCount'");
    // The cancel and send views are looked up only to receive listeners and are not stored in any
    // field.
    view = finder.findRequiredView(source, R.id.edit_comment_cancle, "method 'cancleEdit'");
    // A debouncing listener drops rapid repeat clicks, so a double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancleEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_comment_send, "method 'sendComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendComment();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editCommentContent = null;
    target.editCommenTitle = null;
    target.editCommentNickName = null;
    target.wordCount = null;
  }
}
