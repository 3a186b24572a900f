/*
 * Connects DriftBottleListFragment to its layout. bind looks up each required view by resource id,
 * stores the cast view in the fragment's package-visible field, and attaches click listeners that
 * forward to the fragment's handlers. unbind clears those fields again. The single local view
 * variable is reused, so each listener goes on the view found just before it.
 */
package com.alvodex.readera.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.widget.EaseConversationList;
import com.alvodex.readera.R;

public class DriftBottleListFragment$$ViewBinder<T extends DriftBottleListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required. The description string names the field or method that
    // ButterKnife reports when a view with that id is absent from the layout.
    view = finder.findRequiredView(source, R.id.chatlist, "field 'conversationList'");
    target.conversationList = finder.castView(view, R.id.chatlist, "field 'conversationList'");
    view = finder.findRequiredView(source, R.id.chatlistedit, "field 'chatListEditView' and method 'onEditClick'");
    target.chatListEditView = finder.castView(view, R.id.chatlistedit, "field 'chatListEditView'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onEditClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chatlistdelete, "field 'deleteChatView' and method 'onDeletClick'");
    target.deleteChatView = finder.castView(view, R.id.chatlistdelete, "field 'deleteChatView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chatlistall, "field 'allCheckView' and method 'onAllCheckClick'");
    target.allCheckView = finder.castView(view, R.id.chatlistall, "field 'allCheckView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllCheckClick();
      }
    });
    view = finder.findRequiredView(source, R.id.driftlist_title_layout, "field 'title_Layout'");
    target.title_Layout = finder.castView(view, R.id.driftlist_title_layout, "field 'title_Layout'");
    // The back view only gets a click handler and is never stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.driftlistback, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five stored fields are nulled here. Click listeners set in bind stay on their
    // views.
    target.conversationList = null;
    target.chatListEditView = null;
    target.deleteChatView = null;
    target.allCheckView = null;
    target.title_Layout = null;
  }
}
