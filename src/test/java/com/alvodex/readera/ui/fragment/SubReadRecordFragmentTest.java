/*
 * Robolectric tests of the read-record list, reached through the person tab's entries with
 * PersonFragmentTest's helpers. Entry 1 shows the read history and entry 2 the collection, both in
 * the fragment at read_record_container. list lays the RecyclerView out before each use so that
 * its rows exist. titles reads the titles of the laid-out rows, and shelf reads the book ids held
 * by CollectionsManager. The sync button is expected to ask first and, once confirmed, to make the
 * shelf match the collection.
 */
package com.alvodex.readera.ui.fragment;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.manager.CollectionsManager;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.activity.ReadRecordActivity;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import readerbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SubReadRecordFragmentTest extends ReaderTestBase {

    private ReadRecordActivity activity;
    private SubReadRecordFragment fragment;

    @Before
    @After
    public void enableClicks() throws Exception {
        // The same static debouncer reset that the person tab's tests use, run around each test.
        PersonFragmentTest.clicksEnabled();
    }

    /** The person tab's read history (1) or collections (2). */
    private void open(int entry) {
        activity = PersonFragmentTest.openEntry(ReadRecordActivity.class, entry);
        fragment = (SubReadRecordFragment) activity.getSupportFragmentManager().findFragmentById(R.id.read_record_container);
    }

    private RecyclerView list() {
        RecyclerView list = ((EasyRecyclerView) fragment.getView().findViewById(R.id.recyclerview)).getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private List<String> titles() {
        List<String> l = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(R.id.item_book_title);
            // Only laid-out rows are read, and rows without a title view are skipped.
            if (t != null) l.add(((TextView) t).getText().toString());
        }
        return l;
    }

    private static List<String> shelf() {
        List<String> ids = new ArrayList<>();
        for (Recommend.RecommendBooks b : CollectionsManager.getInstance().getCollectionList()) ids.add(b._id);
        return ids;
    }

    /** A book on the local shelf that the collection lacks. */
    private static void localBook() {
        Recommend.RecommendBooks local = new Recommend.RecommendBooks();
        // b1005 is in none of the collections these tests set, so a confirmed sync is expected to
        // drop it.
        local._id = "b1005";
        CollectionsManager.getInstance().add(local);
    }

    private static SweetAlertDialog dialog() {
        // Throws ClassCastException if the latest dialog is not a SweetAlertDialog.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void readHistoryListsTheBooksAndOpensOne() {
        deviceLogin().readRecords.addAll(Arrays.asList("b2001", "b1001"));
        open(1);
        // The sync button is hidden for the history. The titles are expected in the order of
        // readRecords: b2001, then b1001.
        assertEquals(View.GONE, activity.findViewById(R.id.read_record_sync).getVisibility());
        waitFor("the history", () -> titles().equals(Arrays.asList("万古神帝令", "剑起青云")));
        // The second row is b1001, and its id is what reaches the detail screen.
        list().getChildAt(1).performClick();
        assertEquals("b1001", nextStarted(activity).getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
    }

    @Test
    public void swipedCollectionIsDeletedAndLeavesTheList() {
        State.User u = deviceLogin();
        u.collections.addAll(Arrays.asList("b1003", "b2002"));
        open(2);
        waitFor("the collection", () -> titles().size() == 2);
        View row = list().getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A leftward drag on the first row at y=20: down at x=600, a move to 300, and up at 100,
        // all stamped with the same time t. Each event is recycled once it has been dispatched,
        // and the drag should reveal the row's delete button.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 100}}) {
            MotionEvent ev = MotionEvent.obtain(t, t, e[0], e[1], 20, 0);
            row.dispatchTouchEvent(ev);
            ev.recycle();
        }
        View delete = row.findViewById(R.id.item_book_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting the first row, b1003, leaves only b2002 in the user's collection and a single
        // row on screen.
        waitFor("the removal", () -> u.collections.equals(Arrays.asList("b2002")));
        waitFor("the row gone", () -> titles().equals(Arrays.asList("盛世锦绣")));
    }

    @Test
    public void shelfSyncAsksFirstAndFillsTheShelfOnlyWhenConfirmed() {
        State.User u = deviceLogin();
        u.collections.addAll(Arrays.asList("b1003", "b2002"));
        open(2);
        // The wait also covers the main screen's shelf sync, which has filled the shelf with the
        // two collection books.
        waitFor("the collection and the main screen's shelf sync", () -> titles().size() == 2 && shelf().size() == 2);

        activity.findViewById(R.id.read_record_sync).performClick();
        assertEquals("同步书架", dialog().getTitleText());
        // Cancelling the prompt changes nothing. After b3001 is added and the list reloaded, three
        // rows show while the shelf keeps its two ids.
        dialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        u.collections.add(0, "b3001");
        fragment.onRefresh();
        waitFor("the reloaded collection", () -> titles().size() == 3);
        assertFalse(dialog().isShowing());
        assertEquals(Arrays.asList("b1003", "b2002"), shelf());

        // Changed while no request runs, so the cancelled sync's answer is the one that shows it.
        u.collections.add(0, "b1001");
        activity.findViewById(R.id.read_record_sync).performClick();
        dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        View cancel = dialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button);
        // The confirmed sync's progress dialog shows a cancel button.
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        waitFor("the answer of the cancelled sync", () -> titles().size() == 4);
        assertEquals(new ArrayList<String>(), shelf());

        // With a book that is only on the local shelf, a confirmed sync ends on the success title.
        // The shelf then equals the collection in order, b1001, b3001, b1003, b2002, without
        // b1005.
        localBook();
        activity.findViewById(R.id.read_record_sync).performClick();
        dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor("the sync", () -> "同步书架成功".equals(dialog().getTitleText()));
        assertEquals(Arrays.asList("b1001", "b3001", "b1003", "b2002"), shelf());
    }

    @Test
    public void emptyCollectionIsAnEmptyListAndSyncsToAnEmptyShelf() {
        deviceLogin();
        localBook();
        open(2);
        activity.findViewById(R.id.read_record_sync).performClick();
        dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Waits until the dialog leaves its progress type. It then expects the success title, a
        // shelf emptied of the local book, and no load-failure text.
        waitFor("the sync", () -> dialog().getAlerType() != SweetAlertDialog.PROGRESS_TYPE);
        assertEquals("同步书架成功", dialog().getTitleText());
        assertEquals(new ArrayList<String>(), shelf());
        assertFalse(texts(activity.getWindow().getDecorView()).contains("加载失败"));
    }
}
