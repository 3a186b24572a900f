/*
 * Connects the drift-bottle fragment to its inflated layout. bind looks up eight views by id and
 * stores them in the target's fields. It also attaches click listeners that forward taps to the
 * target's handlers: two views lead to throwing, two to catching, and one to the background.
 * unbind clears the eight fields. bind has to run on the inflated layout before the fragment
 * touches any of these fields.
 */
package com.alvodex.readera.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;
import com.alvodex.readera.view.drift.DriftOceanView;

public class PlayDriftBottleFragment$$ViewBinder<T extends PlayDriftBottleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.bottleocean, "field 'driftOceanView'");
    target.driftOceanView = finder.castView(view, R.id.bottleocean, "field 'driftOceanView'");
    // The push button and the bottle image share pushBottleClick, so tapping either one starts the
    // throw flow.
    view = finder.findRequiredView(source, R.id.pushbottle, "field 'pushBottle' and method 'pushBottleClick'");
    target.pushBottle = finder.castView(view, R.id.pushbottle, "field 'pushBottle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushBottleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottleimage, "field 'bottle' and method 'pushBottleClick'");
    target.bottle = finder.castView(view, R.id.bottleimage, "field 'bottle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushBottleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.paly_drift_title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.paly_drift_title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.playdriftlistback, "field 'back'");
    target.back = finder.castView(view, R.id.playdriftlistback, "field 'back'");
    view = finder.findRequiredView(source, R.id.drift_manifest, "field 'driftManifest'");
    target.driftManifest = finder.castView(view, R.id.drift_manifest, "field 'driftManifest'");
    view = finder.findRequiredView(source, R.id.push_bottle_count, "field 'pushBottleCount'");
    target.pushBottleCount = finder.castView(view, R.id.push_bottle_count, "field 'pushBottleCount'");
    view = finder.findRequiredView(source, R.id.get_bottle_count, "field 'getBottleCountTextView'");
    target.getBottleCountTextView = finder.castView(view, R.id.get_bottle_count, "field 'getBottleCountTextView'");
    // These three views are looked up only to attach listeners and no field keeps them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.getbottle, "method 'getBottleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBottleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.netimage, "method 'getBottleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBottleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ocean_background, "method 'onBackGroundClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackGroundClick();
      }
    });
  }

  /**
   * Clears only the eight field references. The click listeners stay on the views and still reach
   * the target through the captured reference.
   */
  @Override
  public void unbind(T target) {
    target.driftOceanView = null;
    target.pushBottle = null;
    target.bottle = null;
    target.titleLayout = null;
    target.back = null;
    target.driftManifest = null;
    target.pushBottleCount = null;
    target.getBottleCountTextView = null;
  }
}
