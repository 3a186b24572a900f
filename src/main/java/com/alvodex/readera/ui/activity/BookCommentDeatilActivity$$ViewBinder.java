/*
 * Connects BookCommentDeatilActivity to its layout: after the base binder runs, it looks up the
 * reply button, the like button and the scroll container and stores them in the activity's
 * package-visible fields. Clicks on the two buttons go to toRecv and toLike. unbind clears the
 * same three fields after the base unbind.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseRVActivity$$ViewBinder;

public class BookCommentDeatilActivity$$ViewBinder<T extends BookCommentDeatilActivity> extends BaseRVActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Lets the base binder handle its own views before the three below are looked up.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws, naming the quoted field and method, if the layout lacks this
        // id.
        view = (View) finder.findRequiredView(source, R.id.comment_to_recv, "field 'toCommentRecv' and method 'toRecv'");
        target.toCommentRecv = (TextView) finder.castView(view, R.id.comment_to_recv, "field 'toCommentRecv'");
        // The debouncing listener drops repeat taps that arrive in quick succession, so one tap
        // sends one like request or opens one editor.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRecv();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.comment_to_like, "field 'toCommentLike' and method 'toLike'");
        target.toCommentLike = (TextView) finder.castView(view, R.id.comment_to_like, "field 'toCommentLike'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLike();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.comment_scroll, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.comment_scroll, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.toCommentRecv = null;
        target.toCommentLike = null;
        target.scrollView = null;
    }
}
