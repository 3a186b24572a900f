/*
 * Wires OriginalBookChapterListActivity's title TextView and chapter grid to the views with ids
 * edit_comment_title and original_book_chapter_list, and sends taps on the cancel and
 * make_new_chapter views to cancelClick and makeNewChapter. bind looks up each id with
 * findRequiredView, so the layout must contain all four, and castView assigns the found view to
 * the target field. unbind clears only the two fields, and the click listeners stay on their
 * views.
 */
package com.alvodex.readera.original;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

@SuppressWarnings("all")
public class OriginalBookChapterListActivity$$ViewBinder<T extends com.alvodex.readera.original.OriginalBookChapterListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_comment_title, "field 'activityTitle'");
        target.activityTitle = finder.castView(view, R.id.edit_comment_title, "field 'activityTitle'");
        view = finder.findRequiredView(source, R.id.original_book_chapter_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.original_book_chapter_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
        // DebouncingOnClickListener from ButterKnife drops a click that follows right after
        // another, so a quick double tap on cancel calls cancelClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.cancelClick();
            }
        });
        view = finder.findRequiredView(source, R.id.make_new_chapter, "method 'makeNewChapter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.makeNewChapter();
            }
        });
    }

    @Override public void unbind(T target) {
        target.activityTitle = null;
        target.mRecyclerView = null;
    }
}
