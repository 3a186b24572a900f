/*
 * Tests of the comment editor, reached through the book list's write button with the helpers
 * imported from BookCommentListActivityTest. They cover the local checks that refuse empty or
 * over-long text, a backend refusal dismissed by confirm, and a failed request that clears the
 * spinner and shows a toast.
 */
package com.alvodex.readera.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.alvodex.readera.ui.activity.BookCommentListActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

public class EditCommentActivityTest extends ReaderTestBase {

    /** The editor in its new-comment mode, from the book list's 写书评. */
    private static Activity writeComment() throws Exception {
        // The list must show rows before the write button is tapped, because tapping earlier can
        // race the first page load.
        Activity list = bookComments(bookDetail()).get();
        waitFor("the comments", () -> rows(list) > 0);
        click(list.findViewById(R.id.book_comment_write));
        return next(list).get();
    }

    @Test
    public void anEmptyOrOverLongTextIsRefusedBeforeAnyRequest() throws Exception {
        deviceLogin();
        Activity edit = writeComment();
        int comments = backend.state.comments.size();
        // The latest dialog is recorded before sending, so the test can later prove that no
        // progress dialog opened.
        Dialog shown = ShadowDialog.getLatestDialog();
        click(edit.findViewById(R.id.edit_comment_send));
        assertEquals("输入内容不能为空！", ShadowToast.getTextOfLatestToast());

        ((TextView) edit.findViewById(R.id.edit_comment_content)).setText(new String(new char[501]).replace('\0', '长'));
        TextView count = (TextView) edit.findViewById(R.id.comment_content_word_count);
        // 501 characters are over the limit of 500, so the counter reads 501/500 and turns red.
        assertEquals("501/500字", count.getText().toString());
        assertEquals(0xffff0000, count.getCurrentTextColor());
        click(edit.findViewById(R.id.edit_comment_send));
        assertEquals("输入内容不能超过500字！", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any request: no new dialog, and the backend's comment count
        // is unchanged.
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(comments, backend.state.comments.size());
    }

    /** Retrying a send the backend refused closes the refusal before the next try. */
    @Test
    public void retryingARefusedSendClosesTheRefusal() throws Exception {
        // No deviceLogin here, and the backend answers the send with "操作失败".
        Activity edit = writeComment();
        ((TextView) edit.findViewById(R.id.edit_comment_content)).setText("好书");
        click(edit.findViewById(R.id.edit_comment_send));
        waitFor("the refusal", () -> "操作失败".equals(dialogTitle()));
        SweetAlertDialog refused = dialog();
        click(refused.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));

        assertFalse(refused.isShowing());
        // After confirm, the refusal is dismissed and a different dialog is now the latest one.
        assertNotSame(refused, dialog());
    }

    /** A request that fails no longer leaves a spinner that nobody can close. */
    @Test
    public void aFailedRequestClosesTheSpinnerAndSaysSo() throws Exception {
        deviceLogin();
        Activity edit = writeComment();
        ((TextView) edit.findViewById(R.id.edit_comment_content)).setText("好书");
        // Stopping the backend makes the send fail at the network level, which shows the "网络错误"
        // toast and leaves the spinner dismissed.
        backend.stop();
        try {
            click(edit.findViewById(R.id.edit_comment_send));
            waitFor("the failure", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(dialog().isShowing());
        } finally {
            backend = null;
        }
    }
}
