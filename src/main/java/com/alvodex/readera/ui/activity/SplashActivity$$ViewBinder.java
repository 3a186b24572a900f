/*
 * Binds SplashActivity's tvSkip field to the layout view with id tvSkip through the given
 * ButterKnife finder, and sets that field back to null on unbind.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvodex.readera.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvSkip, "field 'tvSkip'");
        target.tvSkip = finder.castView(view, R.id.tvSkip, "field 'tvSkip'");
    }

    @Override
    public void unbind(T target) {
        target.tvSkip = null;
    }
}
