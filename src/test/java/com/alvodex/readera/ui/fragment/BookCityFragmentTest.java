/*
 * Holds view-search helpers shared by other tests and checks the book city tab of the main screen.
 * find walks the view tree depth-first, shows waits for find to succeed, and clickRow climbs from
 * a matched text to its list row. The tests tap sections, buttons, books and banner pages and
 * check the intent each one starts; banner pages are located by their pager position, read by
 * reflection.
 */
package com.alvodex.readera.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.activity.MainActivity;
import com.alvodex.readera.ui.activity.NewRankActivity;
import com.alvodex.readera.ui.activity.SearchActivity;
import com.alvodex.readera.ui.activity.SubCategoryListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookCityFragmentTest extends ReaderTestBase {

    /** The first shown TextView under root whose text is exactly text, or null. */
    public static TextView find(View root, String text) {
        // Any view that is not VISIBLE, INVISIBLE included, hides its whole subtree, so text in
        // hidden views is never matched.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The text must match exactly; a view whose text only contains it does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Children are searched in index order and the first match wins, so duplicate
                // texts return the earliest one.
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Taps the list row that holds the view. */
    public static void clickRow(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The loop above stops at the direct child of the RecyclerView, which is the row itself,
        // so the view passed in must sit inside a RecyclerView.
        v.performClick();
    }

    public static View shows(View root, String text) {
        // find runs again after the wait to return the view, so the view must still be shown then.
        waitFor(text, () -> find(root, text) != null);
        return find(root, text);
    }

    private MainActivity main;
    private View city;

    private void openBookCity() {
        deviceLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(1);
        // Index 1 of the main pager is the book city tab, and its fragment's view is taken from
        // the fragment manager afterwards.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof BookCityFragment) city = f.getView();
        // "剑起青云" showing means the first data has loaded.
        shows(city, "剑起青云");
    }

    private Intent tap(int id) {
        // Idling first lets the work the previous click posted run before this click.
        shadowOf(Looper.getMainLooper()).idle();
        city.findViewById(id).performClick();
        return nextStarted(main);
    }

    @Test
    public void sectionsButtonsAndBooksOpenTheirScreens() {
        openBookCity();
        String shown = texts(city);
        assertTrue(shown, shown.contains("最热\n") && shown.contains("男生\n") && shown.contains("女生\n"));
        assertTrue(shown, shown.contains("长安月下") && shown.contains("大明风云录"));

        int[] buttons = {R.id.original_hot, R.id.original_boy, R.id.original_gril};
        String[] names = {"最热", "男生", "女生"};
        // Each of the three buttons opens SubCategoryListActivity with its own name and from
        // "bookcity".
        for (int i = 0; i < 3; i++) {
            Intent it = tap(buttons[i]);
            assertEquals(SubCategoryListActivity.class.getName(), it.getComponent().getClassName());
            assertEquals(names[i], it.getStringExtra("name"));
            assertEquals("bookcity", it.getStringExtra("from"));
        }
        assertEquals(NewRankActivity.class.getName(), tap(R.id.original_creation).getComponent().getClassName());
        Intent search = tap(R.id.original_seek);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search button passes an empty query.
        assertEquals("", search.getStringExtra("query"));

        RecyclerView sections = (RecyclerView) city.findViewById(R.id.original_list);
        ((View) find(sections, "男生").getParent()).performClick();
        // The title's parent, the section header, was tapped, and it opens the "男生" list.
        Intent more = nextStarted(main);
        assertEquals(SubCategoryListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("男生", more.getStringExtra("name"));

        clickRow(find(sections, "大明风云录"));
        Intent detail = nextStarted(main);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b1005", detail.getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
    }

    /** The banner page shown for the ad at position. */
    private static View page(ViewPager pager, int position) throws Exception {
        // The private position field of ViewPager.LayoutParams gives each child's adapter
        // position, since a child's index need not match it.
        java.lang.reflect.Field f = ViewPager.LayoutParams.class.getDeclaredField("position");
        f.setAccessible(true);
        // Moving without smooth scroll makes the pager lay out that page at once, before its
        // children are searched.
        pager.setCurrentItem(position, false);
        for (int i = 0; i < pager.getChildCount(); i++)
            if (f.getInt(pager.getChildAt(i).getLayoutParams()) == position) return pager.getChildAt(i);
        // If no child has that position, the page was not created.
        throw new AssertionError("no page " + position);
    }

    @Test
    public void bannerTapsActByTheAdType() throws Exception {
        openBookCity();
        View banner = city.findViewById(R.id.adbanner);
        shows(banner, "新书推荐：万古神帝令");
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        // The banner's pager holds three ads, and each is tested below by its type.
        assertEquals(3, pager.getAdapter().getCount());

        page(pager, 0).performClick();
        Intent detail = nextStarted(main);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        BookDetailActivity book = Robolectric.buildActivity(BookDetailActivity.class, detail).setup().get();
        shows(book.getWindow().getDecorView(), "万古神帝令");

        page(pager, 2).performClick();
        // Child 1 of the banner shows the current page's title, here the third ad's.
        assertEquals("书城周年庆\n", texts(((ViewGroup) banner).getChildAt(1)));
        Intent link = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The third ad opens the backend page through a view intent.
        assertEquals(backend.url() + "/pages/ad3.html", link.getDataString());

        ViewPager tabs = (ViewPager) main.findViewById(R.id.main_viewpager);
        page(pager, 1).performClick();
        // The second ad switches the main pager to index 2 and starts no activity.
        assertEquals(2, tabs.getCurrentItem());
        assertNull(nextStarted(main));
    }
}
