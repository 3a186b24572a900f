/*
 * Seeds extra books in the backend state, opens category book lists from a book city button and
 * from the original section's category screen, and pages each list to its end. addBooks builds the
 * seed and returns ids in the order the list must show them. scrollToEnd keeps scrolling to the
 * last row until the "没有更多书籍了" footer appears, then returns the ids it loaded. VIPZoneActivityTest
 * reuses both helpers.
 */
package com.alvodex.readera.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.original.OriginalHomeActivity;
import com.alvodex.readera.ui.fragment.BookCityFragment;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import readerbackend.State;

import static com.alvodex.readera.ui.fragment.BookCityFragmentTest.clickRow;
import static com.alvodex.readera.ui.fragment.BookCityFragmentTest.find;
import static com.alvodex.readera.ui.fragment.BookCityFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SubCategoryListActivityTest extends ReaderTestBase {

    /** Adds n listed books of a source and sex, most followed first, and returns their ids. */
    static List<String> addBooks(int n, String source, String sex, String cat) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            State.Book b = new State.Book();
            // An id joins source, sex and the index, so source "bookcity", sex "male" and i 3 give
            // "bookcitymale3"; a title joins cat, "书" and the index.
            b.id = source + sex + i; b.title = cat + "书" + i; b.author = "作者" + i; b.cover = "c"; b.intro = "";
            // followers fall by one per book from 900000 at i 0, so the first added book has the
            // most; every book is dated today.
            b.cat = cat; b.sex = sex; b.source = source; b.followers = 900000 - i; b.updated = LocalDate.now();
            // books is keyed by id, so an id that is already present gets replaced.
            backend.state.books.put(b.id, b);
            ids.add(b.id);
        }
        return ids;
    }

    /** Scrolls to the list's end until no more books come; returns the ids shown. */
    @SuppressWarnings("unchecked")
    static List<String> scrollToEnd(Activity screen) {
        EasyRecyclerView easy = (EasyRecyclerView) screen.findViewById(R.id.recyclerview);
        RecyclerView list = easy.getRecyclerView();
        RecyclerArrayAdapter<com.alvodex.readera.bean.BooksByCats.BooksBean> adapter =
                (RecyclerArrayAdapter<com.alvodex.readera.bean.BooksByCats.BooksBean>) list.getAdapter();
        // The loop needs a loaded first page, so the count is above zero before the first round.
        waitFor("the first page", () -> adapter.getCount() > 0);
        while (find(easy, "没有更多书籍了") == null) {
            // had holds the count before the scroll; a round ends when the count grows or the
            // footer shows, and the loop ends once the footer is visible.
            int had = adapter.getCount();
            // The scroll uses getItemCount, while counting and reading the books use getCount.
            list.scrollToPosition(adapter.getItemCount() - 1);
            waitFor("the next page", () -> adapter.getCount() > had || find(easy, "没有更多书籍了") != null);
        }
        List<String> ids = new ArrayList<>();
        // Ids are read in adapter order, so the assertion on the result also checks the order.
        for (int i = 0; i < adapter.getCount(); i++) ids.add(adapter.getItem(i)._id);
        return ids;
    }

    @Test
    public void aBookCityLabelListsItsBooksPagedAndOpensTheDetail() {
        // The 25 added books, with 900000 down to 899976 followers, are expected ahead of the
        // seeded b1001, b1002 and b1005.
        List<String> want = addBooks(25, "bookcity", "male", "都市");
        want.addAll(Arrays.asList("b1001", "b1002", "b1005"));
        deviceLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The original_boy button opens the book city list for male books.
        main.findViewById(R.id.original_boy).performClick();
        Activity list = Robolectric.buildActivity(SubCategoryListActivity.class, nextStarted(main)).setup().get();
        assertEquals(want, scrollToEnd(list));
        // "大明风云录" is b1005, the last id expected.
        clickRow(shows(list.findViewById(R.id.recyclerview), "大明风云录"));
        assertEquals("b1005", nextStarted(list).getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
    }

    @Test
    public void theOriginalCategoriesListTheirBooksOrNone() {
        deviceLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_original).performClick();
        Activity home = Robolectric.buildActivity(OriginalHomeActivity.class, nextStarted(main)).setup().get();
        home.findViewById(R.id.original_classify).performClick();
        Activity top = Robolectric.buildActivity(TopCategoryListActivity.class, nextStarted(home)).setup().get();
        ListView cats = (ListView) top.findViewById(R.id.category_list);
        waitFor("the categories", () -> cats.getCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cats.getCount(); i++) names.add((String) cats.getItemAtPosition(i));
        // The category screen must list the backend's "original" categories in the same order.
        assertEquals(backend.state.categories.get("original"), names);
        assertTrue(texts(top.getWindow().getDecorView()).startsWith("原创\n"));

        // Category clicks pass a null view and look up the index by name, so the test does not
        // depend on where "校园" sits.
        cats.performItemClick(null, names.indexOf("校园"), 0);
        Intent it = nextStarted(top);
        // "from" names the source the list is opened for, here "original".
        assertEquals("original", it.getStringExtra("from"));
        Activity list = Robolectric.buildActivity(SubCategoryListActivity.class, it).setup().get();
        clickRow(shows(list.findViewById(R.id.recyclerview), "那年夏天的风"));
        assertEquals("b3002", nextStarted(list).getStringExtra(BookDetailActivity.INTENT_BOOK_ID));

        cats.performItemClick(null, names.indexOf("心情"), 0);
        // "心情" has no books, so opening its list only brings the "暂无数据" toast.
        Robolectric.buildActivity(SubCategoryListActivity.class, nextStarted(top)).setup();
        waitFor("the empty list", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
