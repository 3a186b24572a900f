/*
 * Binds the view with id recyclerview in a BaseRVActivity's layout to its mRecyclerView field and
 * clears it on unbind; ButterKnife.bind in BaseActivity.onCreate reaches this class by its name.
 */
package com.alvodex.readera.base;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.readera.R;

public class BaseRVActivity$$ViewBinder<T extends BaseRVActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
