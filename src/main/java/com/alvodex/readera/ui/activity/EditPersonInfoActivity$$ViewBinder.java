/*
 * Binds the profile-field editor's cancel, save, title and value text views into an
 * EditPersonInfoActivity. The cancel and save views are stored in fields and also get debounced
 * click listeners, which call cancelClick and saveClick. unbind nulls the four fields and leaves
 * the listeners on their views.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class EditPersonInfoActivity$$ViewBinder<T extends EditPersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the field and the listener, so the failure description names
    // both.
    view = finder.findRequiredView(source, R.id.edit_info_cancel, "field 'cancel' and method 'cancelClick'");
    target.cancel = finder.castView(view, R.id.edit_info_cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_info_save, "field 'save' and method 'saveClick'");
    target.save = finder.castView(view, R.id.edit_info_save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveClick();
      }
    });
    // The title and value views are bound only as fields and have no listeners.
    view = finder.findRequiredView(source, R.id.edit_info_title, "field 'title'");
    target.title = finder.castView(view, R.id.edit_info_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.edit_string_value, "field 'value'");
    target.value = finder.castView(view, R.id.edit_string_value, "field 'value'");
  }

  @Override public void unbind(T target) {
    target.cancel = null;
    target.save = null;
    target.title = null;
    target.value = null;
  }
}
