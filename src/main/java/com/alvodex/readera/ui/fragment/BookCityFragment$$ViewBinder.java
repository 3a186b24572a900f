/*
 * Connects BookCityFragment to its layout. bind looks up three required views by id, casts them
 * and stores them in the fragment's fields. It then gives five views click listeners, and each
 * listener passes the clicked view to functionClik, which branches on the view id. unbind sets the
 * three fields back to null. It does not remove the click listeners, so the views still point to
 * the fragment until the views themselves are released.
 */
package com.alvodex.readera.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;
import com.alvodex.readera.view.ReboundScrollView;
import com.stx.xhb.xbanner.XBanner;

public class BookCityFragment$$ViewBinder<T extends com.alvodex.readera.ui.fragment.BookCityFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout. The quoted description
        // names the field or method in that error message.
        view = finder.findRequiredView(source, R.id.adbanner, "field 'mBannerNet'");
        target.mBannerNet = (XBanner) finder.castView(view, R.id.adbanner, "field 'mBannerNet'");
        view = finder.findRequiredView(source, R.id.original_list, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.original_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rebound_scroll_view, "field 'scrollView'");
        target.scrollView = (ReboundScrollView) finder.castView(view, R.id.rebound_scroll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.original_hot, "method 'functionClik'");
        // A DebouncingOnClickListener ignores clicks that arrive before the previous click has
        // been re-enabled on the main thread. This keeps rapid taps from opening the same screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.functionClik(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.original_boy, "method 'functionClik'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.functionClik(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.original_gril, "method 'functionClik'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.functionClik(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.original_creation, "method 'functionClik'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.functionClik(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.original_seek, "method 'functionClik'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.functionClik(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared here. The anonymous listeners above still hold target.
        target.mBannerNet = null;
        target.mRecyclerView = null;
        target.scrollView = null;
    }
}
