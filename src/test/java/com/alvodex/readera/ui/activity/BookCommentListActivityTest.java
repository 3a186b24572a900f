/*
 * Robolectric tests that drive the app from the main screen to a book's comment list, and from the
 * personal tab to the user's own comment list, against a backend whose state the tests seed and
 * then inspect. The static helpers find a screen's inner list, count its rows, collect the
 * window's text and start the activity that the previous screen launched. EditCommentActivityTest
 * imports these helpers statically. Every tap idles the main looper so posted work runs before the
 * next step. Page loads finish asynchronously, so each check that depends on them waits with
 * waitFor.
 */
package com.alvodex.readera.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.ui.fragment.PersonFragment;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;

import cn.pedant.SweetAlert.SweetAlertDialog;
import readerbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

public class BookCommentListActivityTest extends ReaderTestBase {

    /**
     * The list sits inside an EasyRecyclerView wrapper with id recyclerview, so the wrapper is
     * unwrapped to reach the RecyclerView that holds the adapter and the children.
     */
    static RecyclerView rv(Activity a) {
        return ((EasyRecyclerView) a.findViewById(R.id.recyclerview)).getRecyclerView();
    }

    /**
     * Counts rows through RecyclerArrayAdapter.getCount. The tests compare this number with
     * comment counts taken from the backend state.
     */
    static int rows(Activity a) {
        return ((RecyclerArrayAdapter) rv(a).getAdapter()).getCount();
    }

    /**
     * All text in the window, from ReaderTestBase.texts. Assertions match substrings that span
     * newlines, such as a title followed by its button, so the order of the views matters.
     */
    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> next(Activity from) throws Exception {
        Intent i = nextStarted(from);
        return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
    }

    /** Scrolls the list to its end until the end tip shows. */
    static void scrollToEnd(Activity a, String endTip) {
        // Each turn records the row count and scrolls to the last adapter position, which asks the
        // list for its next page. It then waits until more rows arrive or the end tip appears. The
        // loop ends once the tip is part of the shown text.
        while (!shown(a).contains(endTip)) {
            int was = rows(a);
            RecyclerView r = rv(a);
            r.scrollToPosition(r.getAdapter().getItemCount() - 1);
            waitFor("the next page", () -> rows(a) > was || shown(a).contains(endTip));
        }
    }

    /** From the main screen: the first free book's detail. */
    static Activity bookDetail() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView books = rv(main);
        // The free books load asynchronously, so the grid has no children to click until they
        // arrive.
        waitFor("the free books", () -> books.getChildCount() > 0);
        click(books.getChildAt(0));
        return next(main).get();
    }

    static String bookId(Activity detail) {
        return detail.getIntent().getStringExtra(BookDetailActivity.INTENT_BOOK_ID);
    }

    /** The book's comment list, through the detail's 书评 button. */
    static ActivityController<Activity> bookComments(Activity detail) throws Exception {
        // The detail's comments button starts the comment list, which is then built from the
        // started intent by next.
        click(detail.findViewById(R.id.book_detail_comments));
        return next(detail);
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per looper turn). */
    static void click(View v) {
        v.performClick();
        // Without this idle, the next click in the same looper turn would be swallowed by
        // ButterKnife's one-click-per-turn debounce.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SweetAlertDialog dialog() {
        return (SweetAlertDialog) getLatestDialog();
    }

    static String dialogTitle() {
        return ((TextView) dialog().findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    @Test
    public void aBooksCommentsArePagedFromTheBookDetail() throws Exception {
        deviceLogin();
        Activity detail = bookDetail();
        String book = bookId(detail);
        // Seeds 25 top-level comments from user "20003", each one minute older than the one
        // before. That makes "第0条" the newest and puts it on the first page.
        for (int i = 0; i < 25; i++) {
            backend.state.comment(book, "20003", null, "第" + i + "条", LocalDateTime.now().minusMinutes(i));
        }
        // parentId == null keeps only top-level comments and leaves replies out. total also
        // includes any comments the fixtures already hold on this book, so the final row count
        // must match the backend rather than 25.
        long total = backend.state.comments.values().stream().filter(c -> c.parentId == null && c.bookId.equals(book)).count();
        Activity list = bookComments(detail).get();
        // With at least 25 comments on the book, the first page holds exactly 20.
        waitFor("a page of 20", () -> rows(list) == 20);
        assertTrue(shown(list).contains("书籍评论\n写书评\n"));
        // The book's list shows no edit button; "编辑" appears only on the user's own list in the
        // next test.
        assertFalse(shown(list).contains("编辑"));
        assertTrue(shown(list).contains("第0条"));
        scrollToEnd(list, "没有更多书评了");
        assertEquals(total, rows(list));
    }

    @Test
    public void theOwnerSelectsSomeOrAllOfHisCommentsAndDeletesThemAndHisHomeDropsThem() throws Exception {
        // One comment by the signed-in user on each of three books, so the user's own list should
        // show exactly 3 rows.
        State.User me = deviceLogin();
        for (String b : new String[]{"b1001", "b1002", "b1003"}) {
            backend.state.comment(b, me.id, null, "我评" + b, LocalDateTime.now());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(3).select();
        Fragment person = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The person tab is the fourth tab (index 3). Its fragment is picked by type from all
            // of the activity's fragments.
            if (f instanceof PersonFragment) person = f;
        }
        RecyclerView menu = (RecyclerView) person.getView().findViewById(R.id.recyclerview);
        waitFor("the person menu", () -> menu.getChildCount() > 0);
        // The first entry of the person menu opens the personal home. Its controller is kept so
        // that pause and resume can be driven later.
        click(menu.getChildAt(0));
        ActivityController<Activity> home = next(main);
        Activity info = home.get();
        click(info.findViewById(R.id.person_info_comment_title_layout));
        Activity list = next(info).get();
        waitFor("my comments", () -> rows(list) == 3);
        assertTrue(shown(list).contains("我的评论\n编辑\n"));

        // Edit mode swaps the header's buttons for select all, delete and cancel.
        click(list.findViewById(R.id.chatlistedit));
        assertTrue(shown(list).contains("全选\n删除\n取消\n"));
        RecyclerView r = rv(list);
        // The check boxes become visible only after the rows rebind, so the test waits before
        // tapping a row to check it.
        waitFor("the check boxes", () -> r.getChildAt(0).findViewById(R.id.check_item).getVisibility() == View.VISIBLE);
        click(r.getChildAt(0));
        click(list.findViewById(R.id.chatlistdelete));
        waitFor("one deleted", () -> rows(list) == 2);
        assertEquals("操作成功", dialogTitle());
        // The deletion reached the backend: 3 − 1 = 2 comments by this user remain.
        assertEquals(2, backend.state.comments.values().stream().filter(c -> c.userId.equals(me.id)).count());

        // Opened again, the list has loaded its last page before all are selected.
        click(info.findViewById(R.id.person_info_comment_title_layout));
        Activity again = next(info).get();
        waitFor("my comments again", () -> rows(again) == 2 && shown(again).contains("没有更多书评了"));
        click(again.findViewById(R.id.chatlistedit));
        click(again.findViewById(R.id.chatlistall));
        click(again.findViewById(R.id.chatlistdelete));
        waitFor("all deleted", () -> rows(again) == 0);
        assertFalse(backend.state.comments.values().stream().anyMatch(c -> c.userId.equals(me.id)));

        // Back on the personal home: the tip, and none of the deleted comments.
        RecyclerView homeComments = (RecyclerView) info.findViewById(R.id.person_info_comment_list);
        // The personal home still shows its first load of 3 comments because it has not reloaded.
        // pause().resume() makes it fetch again, after which it shows the empty tip and 0 items.
        waitFor("the home's old comments", () -> homeComments.getAdapter().getItemCount() == 3);
        home.pause().resume();
        waitFor("the home's tip", () -> info.findViewById(R.id.person_info_comment_tip).getVisibility() == View.VISIBLE);
        assertEquals(0, homeComments.getAdapter().getItemCount());
    }

    @Test
    public void writingACommentFromTheBooksListShowsTheCountAndTheAnswer() throws Exception {
        State.User me = deviceLogin();
        Activity detail = bookDetail();
        ActivityController<Activity> listController = bookComments(detail);
        Activity list = listController.get();
        waitFor("the comments", () -> rows(list) > 0);
        click(list.findViewById(R.id.book_comment_write));
        ActivityController<Activity> edit = next(list);
        // Puts the list in the background while the editor is in front, as on a device. The later
        // restart().resume() then makes the list reload.
        listController.pause().stop();
        assertTrue(shown(edit.get()).contains("写书评"));
        // Builds 500 copies of '好' by filling a char array with '\0' and replacing each one. That
        // is exactly the limit shown as "500/500字".
        String text = new String(new char[500]).replace('\0', '好');
        ((TextView) edit.get().findViewById(R.id.edit_comment_content)).setText(text);
        assertTrue(shown(edit.get()).contains("500/500字"));
        click(edit.get().findViewById(R.id.edit_comment_send));
        waitFor("the answer", () -> dialogTitle().equals("操作成功,请等待管理员审核"));
        assertTrue(backend.state.comments.values().stream()
                .anyMatch(c -> c.userId.equals(me.id) && c.bookId.equals(bookId(detail)) && c.content.equals(text)));
        // Confirming the answer dialog finishes the editor, which the next assertion checks.
        dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(edit.get().isFinishing());
        listController.restart().resume();
        // After the reload, the newest comment is the first row, and its text must be the
        // 500-character one just sent.
        waitFor("my comment on top", () -> text.equals(((TextView) rv(list).getChildAt(0).findViewById(R.id.comment_content)).getText().toString()));
    }
}
