/*
 * Wires ReadRecordActivity's sync text view. bind looks it up by id, casts it into syncView and
 * routes its clicks to syncBook; unbind clears the field.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class ReadRecordActivity$$ViewBinder<T extends ReadRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.read_record_sync, "field 'syncView' and method 'syncBook'");
    target.syncView = finder.castView(view, R.id.read_record_sync, "field 'syncView'");
    // The debouncing listener drops clicks that arrive too soon after an earlier one, so a quick
    // double tap syncs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.syncBook();
      }
    });
  }

  @Override public void unbind(T target) {
    target.syncView = null;
  }
}
