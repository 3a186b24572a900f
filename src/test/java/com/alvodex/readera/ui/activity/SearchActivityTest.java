/*
 * Drives the search screen reached from the main screen's search button: it types a key, runs the
 * looper, presses search and reads the result list, hot words and toasts. Results must match by
 * title or by author, a tapped row opens the book detail, and a tapped hot word fills the input
 * and searches. The backend's searches map must record a matched key once and must not record a
 * blank key or an unmatched one.
 */
package com.alvodex.readera.ui.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.alvodex.readera.ui.fragment.BookCityFragmentTest.clickRow;
import static com.alvodex.readera.ui.fragment.BookCityFragmentTest.find;
import static com.alvodex.readera.ui.fragment.BookCityFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends ReaderTestBase {

    /**
     * Set by openSearch; every helper below reads it, so openSearch must run first.
     */
    private Activity search;

    private void openSearch() {
        deviceLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.original_seek).performClick();
        // The search screen is built from the intent the main screen started, so it gets the
        // extras the button passes.
        search = Robolectric.buildActivity(SearchActivity.class, nextStarted(main)).setup().get();
    }

    private String searchFor(String key) {
        ((EditText) search.findViewById(R.id.search_input)).setText(key);
        // Idling after setText and again after the click lets the work each one posts finish
        // before the caller checks the views; the returned key is the one typed.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.search_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return key;
    }

    @Test
    public void aKeywordFindsBooksByTitleOrAuthor() {
        openSearch();
        View hot = search.findViewById(R.id.search_hot_words);
        shows(hot, "万古神帝令");
        assertEquals("", ((EditText) search.findViewById(R.id.search_input)).getText().toString());
        View list = search.findViewById(R.id.recyclerview);
        // Before any search the result list is GONE and only the hot words show.
        assertEquals(View.GONE, list.getVisibility());

        searchFor("剑");
        shows(list, "九州剑仙传");
        assertEquals(View.GONE, search.findViewById(R.id.search_hot_layout).getVisibility());
        String shown = texts(list);
        // "剑起青云" must come before "九州剑仙传", and the hot word "万古神帝令" must not leak into the
        // results.
        assertTrue(shown, shown.indexOf("剑起青云") < shown.indexOf("九州剑仙传") && !shown.contains("万古神帝令"));
        assertEquals(Integer.valueOf(1), backend.state.searches.get("剑"));

        searchFor("苏小暖");
        shows(list, "长安月下");
        // A new key replaces the previous results rather than adding to them.
        assertNull(find(list, "剑起青云"));
        clickRow(find(list, "长安月下"));
        assertEquals("b1003", nextStarted(search).getStringExtra(BookDetailActivity.INTENT_BOOK_ID));

        ((GridLayout) hot).getChildAt(0).performClick();
        // Tapping the first hot-word cell copied "万古神帝令" into the input and ran the search for it.
        assertEquals("万古神帝令", ((TextView) search.findViewById(R.id.search_input)).getText().toString());
        shows(list, "万古神帝令");
    }

    @Test
    public void anEmptyKeywordIsNotSentAndANoMatchShowsNone() {
        openSearch();
        // Two spaces count as empty: a toast asks for input and the hot words stay visible.
        searchFor("  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_hot_layout).getVisibility());

        searchFor("不存在的书");
        waitFor("no books", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // The searches map stays empty, so neither the blank key nor the unmatched one was
        // recorded.
        assertTrue(backend.state.searches.isEmpty());
    }
}
