/*
 * Connects BookCommentListActivity to its layout without a base binder. It finds five required
 * views, stores them in the activity's fields, and attaches debounced click listeners to four of
 * them, sending taps to onEditClick, onDeletClick, onAllCheckClick and onWriteClick. The title
 * view only gets its field set. unbind nulls all five fields.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class BookCommentListActivity$$ViewBinder<T extends BookCommentListActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws, naming the quoted field and method, if the id is missing from the
        // layout, so the layout must keep all five ids.
        view = (View) finder.findRequiredView(source, R.id.chatlistedit, "field 'chatListEditView' and method 'onEditClick'");
        target.chatListEditView = (TextView) finder.castView(view, R.id.chatlistedit, "field 'chatListEditView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.chatlistdelete, "field 'deleteChatView' and method 'onDeletClick'");
        target.deleteChatView = (TextView)finder.castView(view,R.id.chatlistdelete,"field 'deleteChatView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeletClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.chatlistall, "field 'allCheckView' and method 'onAllCheckClick'");
        target.allCheckView = (TextView)finder.castView(view,R.id.chatlistall,"field 'allCheckView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllCheckClick();
            }
        });
        // No listener here: the title is only written by initToolBar.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = (TextView)finder.castView(view,R.id.title,"field 'titleView'");
        view = (View) finder.findRequiredView(source, R.id.book_comment_write, "field 'writeCommentView' and method 'onWriteClick'");
        target.writeCommentView = (TextView)finder.castView(view,R.id.book_comment_write,"field 'writeCommentView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWriteClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // There is no super call, since this binder implements the ViewBinder interface directly
        // and does not extend another binder.
        target.chatListEditView = null;
        target.deleteChatView = null;
        target.allCheckView = null;
        target.titleView = null;
        target.writeCommentView = null;
    }

}
