/*
 * Binds the views of PersonInfoActivity's layout to its fields and wires three click handlers,
 * then clears those fields again on unbind. bind looks up each id in source through the Finder,
 * casts the result to the field's type and stores it on target. The quoted string passed with each
 * lookup names the field or method and appears in the error ButterKnife raises when a required
 * view is absent. unbind nulls the same sixteen fields that bind assigned.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

/**
 * Typed on T extends PersonInfoActivity so the assignments and handler calls compile against the
 * activity's package-private members, and the same binder also serves subclasses.
 */
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; each value is consumed by the cast or listener
    // call that follows before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is missing from the inflated layout and castView fails
    // when the view is not of the field's declared type, so every id here must exist in the
    // activity's layout with a matching widget type.
    view = finder.findRequiredView(source, R.id.home_collapsing_toolbar, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.home_collapsing_toolbar, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.home_app_bar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.home_app_bar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.home_user_head, "field 'homeUserHead'");
    target.homeUserHead = finder.castView(view, R.id.home_user_head, "field 'homeUserHead'");
    view = finder.findRequiredView(source, R.id.home_user_name, "field 'homeUserName'");
    target.homeUserName = finder.castView(view, R.id.home_user_name, "field 'homeUserName'");
    view = finder.findRequiredView(source, R.id.home_user_jifen, "field 'homeJiFen'");
    target.homeJiFen = finder.castView(view, R.id.home_user_jifen, "field 'homeJiFen'");
    view = finder.findRequiredView(source, R.id.home_image, "field 'homeImage'");
    target.homeImage = finder.castView(view, R.id.home_image, "field 'homeImage'");
    view = finder.findRequiredView(source, R.id.home_user_sex, "field 'homeSex'");
    target.homeSex = finder.castView(view, R.id.home_user_sex, "field 'homeSex'");
    view = finder.findRequiredView(source, R.id.home_head_layout, "field 'headLayout'");
    target.headLayout = finder.castView(view, R.id.home_head_layout, "field 'headLayout'");
    // Ids and field names do not always line up: home_read_record feeds mRecyclerView and
    // home_toolbar_title feeds homeToolBar, so renaming either side means changing both the id and
    // the quoted name.
    view = finder.findRequiredView(source, R.id.home_read_record, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.home_read_record, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.home_read_time, "field 'homeReadTime'");
    target.homeReadTime = finder.castView(view, R.id.home_read_time, "field 'homeReadTime'");
    view = finder.findRequiredView(source, R.id.home_meili, "field 'homeMeili'");
    target.homeMeili = finder.castView(view, R.id.home_meili, "field 'homeMeili'");
    view = finder.findRequiredView(source, R.id.home_fenliu, "field 'homeFenLiu'");
    target.homeFenLiu = finder.castView(view, R.id.home_fenliu, "field 'homeFenLiu'");
    view = finder.findRequiredView(source, R.id.home_toolbar_title, "field 'homeToolBar'");
    target.homeToolBar = finder.castView(view, R.id.home_toolbar_title, "field 'homeToolBar'");
    view = finder.findRequiredView(source, R.id.person_info_comment_list, "field 'mComments'");
    target.mComments = finder.castView(view, R.id.person_info_comment_list, "field 'mComments'");
    view = finder.findRequiredView(source, R.id.person_info_comment_tip, "field 'commentTips'");
    target.commentTips = finder.castView(view, R.id.person_info_comment_tip, "field 'commentTips'");
    view = finder.findRequiredView(source, R.id.person_info_record_tip, "field 'recordTips'");
    target.recordTips = finder.castView(view, R.id.person_info_record_tip, "field 'recordTips'");
    // The three click targets are looked up but stored in no field; DebouncingOnClickListener
    // drops a repeat click that arrives before the previous one has been handled, so a fast double
    // tap starts one screen, not two.
    view = finder.findRequiredView(source, R.id.home_read_record_title, "method 'toReadRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // target is captured as final, so the listener always calls the same activity instance
        // that bind was given.
        target.toReadRecord();
      }
    });
    view = finder.findRequiredView(source, R.id.home_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_comment_title_layout, "method 'showCommentList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.showCommentList();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the views be released while target lives on; the click
    // listeners set in bind are not removed here.
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.homeUserHead = null;
    target.homeUserName = null;
    target.homeJiFen = null;
    target.homeImage = null;
    target.homeSex = null;
    target.headLayout = null;
    target.mRecyclerView = null;
    target.homeReadTime = null;
    target.homeMeili = null;
    target.homeFenLiu = null;
    target.homeToolBar = null;
    target.mComments = null;
    target.commentTips = null;
    target.recordTips = null;
  }
}
