/*
 * Tests PersonInfoActivity, the personal home opened from entry 0 of the person tab through
 * PersonFragmentTest.openEntry. PersonFragmentTest.clicksEnabled runs before and after every test
 * so each starts and ends in the same state. One test signs in an existing backend user with added
 * read records and checks the profile, score, likes and comment list. It also checks the
 * activities each section opens. The other uses a fresh device user and expects the empty-record
 * and no-comment tips plus a toast.
 */
package com.alvodex.readera.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.ui.fragment.PersonFragmentTest;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import readerbackend.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PersonInfoActivityTest extends ReaderTestBase {

    @Before
    @After
    public void enableClicks() throws Exception {
        PersonFragmentTest.clicksEnabled();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(PersonInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Joins the next started intent's short class name and one string extra, so each check
     * compares a single string such as ".ui.activity.ReadRecordActivity" followed by the user id.
     */
    private static String opened(PersonInfoActivity a, String extra) {
        Intent next = nextStarted(a);
        return next.getComponent().getShortClassName() + " " + next.getStringExtra(extra);
    }

    @Test
    public void homeShowsTheProfileTheReadRecordAndTheLatestComments() {
        State.User u = backend.state.user("20002"); // signed in with QQ earlier
        // Storing the user's id under the login key makes the app treat that user as the signed-in
        // one.
        SharedPreferencesUtil.getInstance().putString(Constant.loginMessageid, u.id);
        u.readRecords.addAll(Arrays.asList("b1001", "b1002", "b2001"));
        PersonInfoActivity a = PersonFragmentTest.openEntry(PersonInfoActivity.class, 0);
        // Waits for the name and the three read-record books together, as they come from separate
        // loads.
        waitFor("the home", () -> text(a, R.id.home_user_name).equals("墨染") && a.books.size() == 3);
        assertEquals("积分：18", text(a, R.id.home_user_jifen)); // 2 comments, 4 books read
        assertEquals("2", text(a, R.id.home_meili)); // likes on the comments

        // Row 0 opens b1003, which is not among the three ids added above; per the score comment
        // the user has four books read, so this row is the record the user already had.
        PersonFragmentTest.clickRow((RecyclerView) a.findViewById(R.id.home_read_record), 0);
        Intent read = nextStarted(a);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("b1003", ((Recommend.RecommendBooks) read.getSerializableExtra(ReadActivity.INTENT_BEAN))._id);

        RecyclerView comments = (RecyclerView) a.findViewById(R.id.person_info_comment_list);
        waitFor("the comments", () -> comments.getAdapter().getItemCount() == 2);
        PersonFragmentTest.clickRow(comments, 0);
        // Finds the user's newest comment by time; row 0 is expected to open it, so the list runs
        // newest first.
        State.Comment latest = null;
        for (State.Comment c : backend.state.comments.values())
            if (u.id.equals(c.userId) && (latest == null || c.time.isAfter(latest.time))) latest = c;
        assertEquals(".ui.activity.BookCommentDeatilActivity " + latest.id, opened(a, "commentId"));
        a.findViewById(R.id.person_info_comment_title_layout).performClick();
        assertEquals(".ui.activity.BookCommentListActivity " + u.id, opened(a, "id"));
        // Lets pending main-looper tasks run so the last click's intent is the next one read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.home_read_record_title).performClick();
        assertEquals(".ui.activity.ReadRecordActivity " + u.id, opened(a, ReadRecordActivity.USER_ID));
    }

    @Test
    public void userWithoutRecordOrCommentsGetsTheTips() {
        deviceLogin();
        PersonInfoActivity a = PersonFragmentTest.openEntry(PersonInfoActivity.class, 0);
        waitFor("the tips", () -> a.findViewById(R.id.person_info_record_tip).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.person_info_comment_tip).getVisibility() == View.VISIBLE);
        assertEquals("你还没有看过书籍,赶快去阅读吧", text(a, R.id.person_info_record_tip));
        assertEquals("你还没有对任何书籍进行过评价", text(a, R.id.person_info_comment_tip));
        // The missing record is also reported by a toast, alongside the visible tips.
        assertEquals("没有阅读记录", ShadowToast.getTextOfLatestToast());
    }
}
