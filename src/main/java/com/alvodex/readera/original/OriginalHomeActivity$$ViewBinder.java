/*
 * Connects OriginalHomeActivity's banner and list fields to their views in the inflated layout,
 * and routes clicks on four views to the activity. The cancel view goes to cancel(), while the
 * classify, creation and seek views all go to functionClik(view), which tells them apart by id.
 * bind must run before the activity touches those fields; unbind clears the two fields but leaves
 * the click listeners attached.
 */
package com.alvodex.readera.original;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class OriginalHomeActivity$$ViewBinder<T extends com.alvodex.readera.original.OriginalHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, quoting the field in its
    // message. A layout lacking adbanner therefore fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.adbanner, "field 'mBannerNet'");
    target.mBannerNet = finder.castView(view, R.id.adbanner, "field 'mBannerNet'");
    view = finder.findRequiredView(source, R.id.original_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.original_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    // DebouncingOnClickListener drops repeat clicks that land before the first one has been
    // handled, so a quick double tap calls cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.original_classify, "method 'functionClik'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.functionClik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.original_creation, "method 'functionClik'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.functionClik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.original_seek, "method 'functionClik'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.functionClik(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBannerNet = null;
    target.mRecyclerView = null;
  }
}
