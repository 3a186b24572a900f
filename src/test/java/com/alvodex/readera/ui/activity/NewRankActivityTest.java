/*
 * Tests NewRankActivity's rank pages on the test backend. rankPage() polls the activity's
 * fragments for the NewSubRankFragment whose BUNDLE_ID argument equals the rank id and whose view
 * shows the expected first title, then returns that view. choose() idles the main looper and
 * clicks a gender radio button. Across the tests, the first three books of a rank fill the header
 * slots and the rest fill the list. The tests check the female and male ranks and detail launches,
 * a rank refreshed down to two books, and paging through 45 added books to the end of the list.
 */
package com.alvodex.readera.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.ui.fragment.NewSubRankFragment;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import readerbackend.State;

import static com.alvodex.readera.ui.fragment.BookCityFragmentTest.clickRow;
import static com.alvodex.readera.ui.fragment.BookCityFragmentTest.find;
import static com.alvodex.readera.ui.fragment.BookCityFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewRankActivityTest extends ReaderTestBase {

    /**
     * Assigned in each test before rankPage() or choose() reads it.
     */
    private NewRankActivity rank;

    /** The view of the rank's page, once its first books are in. */
    private View rankPage(String rankId, String firstTitle) {
        // Polls because fragments are created and filled asynchronously; a fragment whose view is
        // still null is skipped rather than dereferenced.
        waitFor(rankId, () -> {
            for (Fragment f : rank.getSupportFragmentManager().getFragments())
                if (f instanceof NewSubRankFragment && rankId.equals(f.getArguments().getString(NewSubRankFragment.BUNDLE_ID)) && f.getView() != null
                        && find(f.getView(), firstTitle) != null) return true;
            return false;
        });
        // Returns the first fragment with the rank id, without repeating the title check that the
        // wait above already passed.
        for (Fragment f : rank.getSupportFragmentManager().getFragments())
            if (f instanceof NewSubRankFragment && rankId.equals(f.getArguments().getString(NewSubRankFragment.BUNDLE_ID))) return f.getView();
        return null;
    }

    private void choose(int radio) {
        // Idling first lets pending layout and posted tasks finish, so the radio button's click is
        // handled on a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        rank.findViewById(radio).performClick();
    }

    @Test
    public void ranksByGenderShowTheirBooksAndOpenTheDetail() {
        deviceLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.original_creation).performClick();
        rank = Robolectric.buildActivity(NewRankActivity.class, nextStarted(main)).setup().get();
        TabLayout tabs = (TabLayout) rank.findViewById(R.id.tablayout);

        choose(R.id.gril_rank);
        // "盛世锦绣" is in the first header slot, the second and third slots follow, and the fourth
        // book onward sits in the list.
        View page = rankPage("f_hot", "盛世锦绣");
        assertEquals("长安月下", ((TextView) page.findViewById(R.id.second_title)).getText().toString());
        assertEquals("校草的秘密", ((TextView) page.findViewById(R.id.third_title)).getText().toString());
        // A list row's text is its title then its author, each followed by a newline.
        assertTrue(texts(page).contains("星河彼岸\n夏知秋\n"));
        // A list row opens BookDetailActivity with the row's book id as the extra.
        clickRow(find(page, "那年夏天的风"));
        assertEquals("b3002", nextStarted(rank).getStringExtra(BookDetailActivity.INTENT_BOOK_ID));

        choose(R.id.boy_rank);
        // After switching to the male rank the tab set changes, and its third tab is the new-books
        // rank "m_new".
        assertEquals(3, tabs.getTabCount());
        assertEquals("新书榜", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        page = rankPage("m_new", "万古神帝令");
        assertEquals("剑起青云", ((TextView) page.findViewById(R.id.second_title)).getText().toString());
        assertEquals("山海异闻录", ((TextView) page.findViewById(R.id.third_title)).getText().toString());
        // frist_book is the header's first slot, so its click opens the top book, b2001.
        page.findViewById(R.id.frist_book).performClick();
        assertEquals("b2001", nextStarted(rank).getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
    }

    /** A rank refreshed down to fewer than three books shows those it has in its header. */
    @Test
    public void aRankRefreshedDownToTwoBooksShowsBoth() {
        deviceLogin();
        rank = Robolectric.buildActivity(NewRankActivity.class).setup().get();
        choose(R.id.gril_rank);
        View page = rankPage("f_hot", "盛世锦绣");
        // Locks the shared state while removing, since the backend may read it while serving the
        // app.
        synchronized (backend.state) {
            // Leaves only b2002 and b1003 among female books, so the "f_hot" rank has two.
            backend.state.books.values().removeIf(b -> "female".equals(b.sex) && !b.id.equals("b2002") && !b.id.equals("b1003"));
        }
        for (Fragment f : rank.getSupportFragmentManager().getFragments())
            if (f instanceof NewSubRankFragment && "f_hot".equals(f.getArguments().getString(NewSubRankFragment.BUNDLE_ID))) ((NewSubRankFragment) f).onRefresh();

        // An empty third title means the header got two books and cleared the third slot; polled
        // because the refresh is asynchronous.
        waitFor("the two books", () -> "".equals(((TextView) page.findViewById(R.id.third_title)).getText().toString()));
        assertEquals("长安月下", ((TextView) page.findViewById(R.id.second_title)).getText().toString());
    }

    @Test
    public void eachNextPageStartsOnePageOn() {
        List<String> all = new ArrayList<>();
        // Followers drop by one per book, from 100000 for r0 to 99956 for r44, so the test expects
        // the hot rank to list r0 through r44 first, in order.
        for (int i = 0; i < 45; i++) {
            State.Book b = new State.Book();
            b.id = "r" + i; b.title = "榜书" + i; b.author = "作者"; b.cover = "c"; b.intro = ""; b.cat = "现代言情";
            b.sex = "female"; b.source = "bookcity"; b.followers = 100000 - i; b.updated = LocalDate.now();
            backend.state.books.put(b.id, b);
            all.add(b.id);
        }
        deviceLogin();
        rank = Robolectric.buildActivity(NewRankActivity.class).setup().get();
        choose(R.id.gril_rank);
        View page = rankPage("f_hot", "榜书0");
        RecyclerView list = ((EasyRecyclerView) page.findViewById(R.id.recyclerview)).getRecyclerView();
        RecyclerArrayAdapter<BooksByCats.BooksBean> adapter = (RecyclerArrayAdapter<BooksByCats.BooksBean>) list.getAdapter();
        // Each scroll to the last row should load one more page, taking the adapter to at least 37
        // rows and then 47; with the 3 header books, 47 rows make the 50 books checked below.
        for (int want : new int[]{37, 47}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor(want + " rows", () -> adapter.getCount() >= want);
        }
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A third scroll reaches the end, where the list shows its no-more-books footer instead of
        // loading again.
        waitFor("the end", () -> find(page, "没有更多书籍了") != null);
        // Starts with r0, r1 and r2 because the header holds the first three books and the adapter
        // holds the rest.
        List<String> shown = new ArrayList<>(all.subList(0, 3));
        for (int i = 0; i < adapter.getCount(); i++) shown.add(adapter.getItem(i)._id);
        // The first 45 shown ids equal the added books in order, so no page repeats or skips a
        // book. Five more books from the backend's existing female books follow, making 50.
        assertEquals(all, shown.subList(0, 45));
        assertEquals(50, shown.size());
    }
}
