/*
 * Binds SearchActivity's views on top of the base list-activity binding. super.bind runs first for
 * the inherited fields. Then the search input, hot-word container and hot-word grid are looked up
 * by id and cast into fields, and the search button's clicks go to onSearch. unbind mirrors this,
 * clearing the base fields through super.unbind and then the three own fields.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseRVActivity$$ViewBinder;

public class SearchActivity$$ViewBinder<T extends SearchActivity> extends BaseRVActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.search_input, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.search_input, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.search_hot_layout, "field 'mHotLayout'");
        target.mHotLayout = finder.castView(view, R.id.search_hot_layout, "field 'mHotLayout'");
        view = finder.findRequiredView(source, R.id.search_hot_words, "field 'mHotWords'");
        target.mHotWords = finder.castView(view, R.id.search_hot_words, "field 'mHotWords'");
        // Only a listener is attached here. The button is not kept in a field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.search_btn, "method 'onSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mEtSearch = null;
        target.mHotLayout = null;
        target.mHotWords = null;
    }
}
