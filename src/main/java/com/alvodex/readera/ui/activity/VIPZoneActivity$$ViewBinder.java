/*
 * Looks up each view the VIP zone activity needs in the given source by resource id, casts it into
 * the matching field of the target, and wires debounced click handlers to the target's playVIP and
 * cancel methods. unbind later nulls the same six fields. findRequiredView fails with the quoted
 * description when an id is absent, so bind expects a layout that holds every one of these ids.
 */
package com.alvodex.readera.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VIPZoneActivity$$ViewBinder<T extends VIPZoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Field assignments and listener wiring follow one view at a time, reusing the single local view
   * variable for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.original_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.original_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vip_nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.vip_nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.vip_head, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.vip_head, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.vip_deadline, "field 'deadLine'");
    target.deadLine = finder.castView(view, R.id.vip_deadline, "field 'deadLine'");
    // The vip_play view is both a field and a click target, so one lookup feeds both the cast and
    // the listener below.
    view = finder.findRequiredView(source, R.id.vip_play, "field 'vipPlay' and method 'playVIP'");
    target.vipPlay = finder.castView(view, R.id.vip_play, "field 'vipPlay'");
    // A debouncing listener collapses rapid repeated taps, so a quick double tap does not start
    // the purchase screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playVIP();
      }
    });
    view = finder.findRequiredView(source, R.id.vip_logo_img, "field 'logoView'");
    target.logoView = finder.castView(view, R.id.vip_logo_img, "field 'logoView'");
    // The cancel button has no field. The view is only needed long enough to attach its listener,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * Releases the six view references that bind stored, so the activity no longer holds them after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.nickName = null;
    target.userHead = null;
    target.deadLine = null;
    target.vipPlay = null;
    target.logoView = null;
  }
}
