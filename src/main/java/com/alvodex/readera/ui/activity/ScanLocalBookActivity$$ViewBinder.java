/*
 * Looks up ScanLocalBookActivity's list and tip views by id and stores them in listView and
 * tipView. unbind sets both back to null.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.readera.R;

public class ScanLocalBookActivity$$ViewBinder<T extends ScanLocalBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id, so both views must exist in the activity
    // layout.
    view = finder.findRequiredView(source, R.id.scan_local_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.scan_local_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.scan_local_tip, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.scan_local_tip, "field 'tipView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.tipView = null;
  }
}
