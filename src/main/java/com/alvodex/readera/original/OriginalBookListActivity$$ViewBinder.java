/*
 * Wires OriginalBookListActivity's book grid to the original_book_list view and sends taps on the
 * make_new_book and cancel views to makeBookClick and cancelClick. Each lookup uses
 * findRequiredView, so the layout must contain all three ids, and clicks go through ButterKnife's
 * DebouncingOnClickListener. unbind clears only mRecyclerView; the click listeners stay on their
 * views.
 */
package com.alvodex.readera.original;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

@SuppressWarnings("all")
public class OriginalBookListActivity$$ViewBinder<T extends com.alvodex.readera.original.OriginalBookListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.original_book_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.original_book_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.make_new_book, "method 'makeBookClick'");
        // A tap quickly following another is dropped, so a double tap opens one book editor.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.makeBookClick();
            }
        });
        view = finder.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.cancelClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
