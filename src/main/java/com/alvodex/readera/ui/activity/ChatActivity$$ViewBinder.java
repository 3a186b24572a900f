/*
 * Binds a ChatActivity to its layout. The chat list and input views go into listView and input,
 * the send view gets a debounced click that calls send, and unbind nulls the two fields.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.chat_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.chat_input, "field 'input'");
    target.input = finder.castView(view, R.id.chat_input, "field 'input'");
    // The send view is looked up only for its listener; a missing id fails bind with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.chat_send, "method 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.input = null;
  }
}
