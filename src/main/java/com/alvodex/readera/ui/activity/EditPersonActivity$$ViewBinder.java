/*
 * Binds the activity's views by id into its fields and wires two click handlers, in the
 * ButterKnife ViewBinder form. bind must run before the activity uses those fields; unbind clears
 * the same five fields so the views can be released.
 */
package com.alvodex.readera.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditPersonActivity$$ViewBinder<T extends EditPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so every one of
    // these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.edit_list, "field 'mEditRecyclerView'");
    target.mEditRecyclerView = finder.castView(view, R.id.edit_list, "field 'mEditRecyclerView'");
    view = finder.findRequiredView(source, R.id.unedit_list, "field 'mUnEditRecyclerView'");
    target.mUnEditRecyclerView = finder.castView(view, R.id.unedit_list, "field 'mUnEditRecyclerView'");
    view = finder.findRequiredView(source, R.id.head_image, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_image, "field 'headView'");
    view = finder.findRequiredView(source, R.id.qqloginhanlde, "field 'qqLoginhanlde' and method 'onClickQQLogin'");
    target.qqLoginhanlde = finder.castView(view, R.id.qqloginhanlde, "field 'qqLoginhanlde'");
    // The debouncing listener drops clicks that come in rapid succession, so onClickQQLogin is not
    // started twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQQLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    // This view is only looked up for its click handler and is never stored, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.go_edit_head_layout, "method 'onEditHeaderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditHeaderClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEditRecyclerView = null;
    target.mUnEditRecyclerView = null;
    target.headView = null;
    target.qqLoginhanlde = null;
    target.scrollView = null;
  }
}
