/*
 * Connects MainActivity's layout to the activity. bind finds the pager and the tab strip by id and
 * casts them into the target's fields. It also wires the VIP zone and original views to their
 * click methods through debouncing listeners. findRequiredView makes all four ids mandatory, so a
 * layout missing any of them fails during bind. unbind nulls only the two fields and leaves the
 * click listeners on their views.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.main_viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.main_tablayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.main_tablayout, "field 'mTabLayout'");
        // The description string names the method rather than a field, so a missing view's error
        // points at onVIPZoneClick.
        view = finder.findRequiredView(source, R.id.main_vip_zone, "method 'onVIPZoneClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVIPZoneClick();
            }
        });
        view = finder.findRequiredView(source, R.id.main_original, "method 'onOriginalClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOriginalClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mTabLayout = null;
    }
}
