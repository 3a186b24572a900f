/*
 * Binds DriftBottleActivity's tab indicator and view pager to their fields, throwing with the
 * field's name if either id is missing, and clears both fields on unbind; no click handlers are
 * attached.
 */
package com.alvodex.readera.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.readera.R;
import com.alvodex.readera.view.RVPIndicator;

public class DriftBottleActivity$$ViewBinder<T extends DriftBottleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.driftindicator, "field 'mIndicator'");
        target.mIndicator = (RVPIndicator) finder.castView(view, R.id.driftindicator, "field 'mIndicator'");
        view = (View) finder.findRequiredView(source, R.id.driftviewpager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view,R.id.driftviewpager,"field 'mViewPager'");

    }

    @Override
    public void unbind(T target) {
        target.mIndicator = null;
        target.mViewPager = null;
    }

}
