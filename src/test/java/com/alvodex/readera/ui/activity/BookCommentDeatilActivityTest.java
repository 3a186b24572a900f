/*
 * Tests the comment detail screen, which is reached from a book's comment list through the helpers
 * imported statically from BookCommentListActivityTest. openTopComment finds the newest top-level
 * comment of that book in backend.state, can add replies to it, opens the list and taps its first
 * row, and keeps the comment in a field. Tests compare the screen with that shared backend object.
 * They check the header and replies, toggling a like on and off, writing a reply in the editor,
 * and paging through many replies.
 */
package com.alvodex.readera.ui.activity;

import android.app.Activity;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import readerbackend.State;

import static com.alvodex.readera.ui.activity.BookCommentListActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BookCommentDeatilActivityTest extends ReaderTestBase {

    /**
     * The backend's own object for the opened comment, so its replies and likes show what the
     * backend changed.
     */
    private State.Comment comment;

    /** The book list's top comment (the newest on the first free book), opened by a tap. */
    private ActivityController<Activity> openTopComment(int extraReplies) throws Exception {
        Activity detail = bookDetail();
        String book = bookId(detail);
        // A top-level comment has a null parentId. The latest by time is the one expected first in
        // the list, and get() fails if the book has none.
        comment = backend.state.comments.values().stream().filter(c -> c.parentId == null && c.bookId.equals(book))
                .max((a, b) -> a.time.compareTo(b.time)).get();
        for (int i = 0; i < extraReplies; i++) {
            // Added as user 20002 with the current time, so they count in comment.replies before
            // the screen loads.
            backend.state.comment(book, "20002", comment.id, "回复" + i, LocalDateTime.now());
        }
        Activity list = bookComments(detail).get();
        waitFor("the comments", () -> rows(list) > 0);
        click(rv(list).getChildAt(0));
        return next(list);
    }

    private static String likes(Activity a) {
        // Read from the header view R.id.comment, where the like count is shown.
        return ((TextView) a.findViewById(R.id.comment).findViewById(R.id.item_comment_like)).getText().toString();
    }

    @Test
    public void theDetailShowsTheCommentAndItsRepliesAndTheLikeCountFollowsTheBackend() throws Exception {
        State.User me = deviceLogin();
        Activity a = openTopComment(0).get();
        waitFor("the replies", () -> rows(a) == comment.replies.size() && rows(a) > 0);
        // Every page refreshes the header: let the load-more page land before liking.
        waitFor("the last page", () -> shown(a).contains("没有更多回复了"));
        assertTrue(shown(a).contains(comment.content));
        assertTrue(shown(a).contains(comment.replies.get(0).content));
        // Starts from the backend's count. Liking adds the device user's id and unliking removes
        // it, and the number shown follows each change.
        int before = comment.likes.size();
        assertEquals(String.valueOf(before), likes(a));

        click(a.findViewById(R.id.comment_to_like));
        waitFor("the like", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comment.likes.contains(me.id));
        assertEquals(String.valueOf(comment.likes.size()), likes(a));
        assertTrue(shown(a).contains("取消点赞"));

        // Clears the first "操作成功" so the wait below ends only on the unlike's own toast.
        ShadowToast.reset();
        click(a.findViewById(R.id.comment_to_like));
        waitFor("the unlike", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(comment.likes.contains(me.id));
        assertEquals(String.valueOf(before), likes(a));
    }

    @Test
    public void aReplyWrittenInTheEditorIsListedOnReturn() throws Exception {
        State.User me = deviceLogin();
        ActivityController<Activity> detail = openTopComment(0);
        Activity a = detail.get();
        waitFor("the replies", () -> rows(a) == comment.replies.size());
        int before = rows(a);
        click(a.findViewById(R.id.comment_to_recv));
        ActivityController<Activity> edit = next(a);
        // The detail is stopped while the editor is in front and restarted when it closes. The
        // restart reloads the replies, so the count rises by exactly one.
        detail.pause().stop();
        assertTrue(shown(edit.get()).contains("回复评论"));
        ((TextView) edit.get().findViewById(R.id.edit_comment_content)).setText("我也这么觉得");
        click(edit.get().findViewById(R.id.edit_comment_send));
        waitFor("the answer", () -> dialogTitle().equals("回复成功"));
        assertTrue(comment.replies.stream().anyMatch(r -> r.userId.equals(me.id) && r.content.equals("我也这么觉得")));
        click(dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertTrue(edit.get().isFinishing());
        detail.restart().resume();
        waitFor("the reply listed", () -> rows(a) == before + 1 && shown(a).contains("我也这么觉得"));
    }

    /** Code 0 (a page of replies) no longer goes through showEmptydata, which stopped paging after page 2. */
    @Test
    public void repliesArePagedToTheirEnd() throws Exception {
        deviceLogin();
        // 45 extra replies on top of the seeded ones. The first page shows 20, and scrollToEnd
        // keeps loading until the end text appears, so every reply in the backend has to be
        // listed.
        Activity a = openTopComment(45).get();
        waitFor("the first page", () -> rows(a) == 20);
        scrollToEnd(a, "没有更多回复了");
        assertEquals(comment.replies.size(), rows(a));
    }
}
