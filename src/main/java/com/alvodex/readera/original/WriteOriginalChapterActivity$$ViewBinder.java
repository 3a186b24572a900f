/*
 * Wires the activity's three view fields and its cancel and send clicks to the views found by id
 * in the given source, then clears the fields again on unbind. Each view is looked up once. Field
 * views are also cast to the declared field type, so bind must run before the activity reads
 * editCommenTitle, chapterTitle or chapterContent.
 */
package com.alvodex.readera.original;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

/**
 * Binder for the activity's annotated fields and clicks. findRequiredView throws if an id is
 * missing from the layout.
 */
public class WriteOriginalChapterActivity$$ViewBinder<T extends com.alvodex.readera.original.WriteOriginalChapterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the error message when the lookup or the cast
        // fails.
        view = finder.findRequiredView(source, R.id.edit_comment_title, "field 'editCommenTitle'");
        target.editCommenTitle = finder.castView(view, R.id.edit_comment_title, "field 'editCommenTitle'");
        view = finder.findRequiredView(source, R.id.original_chapter_title, "field 'chapterTitle'");
        target.chapterTitle = finder.castView(view, R.id.original_chapter_title, "field 'chapterTitle'");
        view = finder.findRequiredView(source, R.id.original_chapter_content, "field 'chapterContent'");
        target.chapterContent = finder.castView(view, R.id.original_chapter_content, "field 'chapterContent'");
        // The cancel and send views have no fields; they are looked up only to attach a listener.
        view = finder.findRequiredView(source, R.id.edit_comment_cancle, "method 'cancleEdit'");
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
        // handled, so a quick double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.cancleEdit();

            }
        });
        view = finder.findRequiredView(source, R.id.edit_comment_send, "method 'sendComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.sendComment();

            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.editCommenTitle = null;
        target.chapterTitle = null;
        target.chapterContent = null;
    }
}
