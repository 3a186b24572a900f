/*
 * Binds the feedback screen's send button and message field into a FeedbackActivity's sendFeedBack
 * and feedBackInfo fields, and fails if either id is missing from the layout.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.readera.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sendfeedback, "field 'sendFeedBack'");
    target.sendFeedBack = finder.castView(view, R.id.sendfeedback, "field 'sendFeedBack'");
    view = finder.findRequiredView(source, R.id.feedbackinfo, "field 'feedBackInfo'");
    target.feedBackInfo = finder.castView(view, R.id.feedbackinfo, "field 'feedBackInfo'");
  }

  /**
   * Clears both view fields when the binding is released.
   */
  @Override public void unbind(T target) {
    target.sendFeedBack = null;
    target.feedBackInfo = null;
  }
}
