/*
 * Pages the chapter list of the book "万古神帝令", which has 30 chapters. Pages hold 25 chapters, so
 * there are two: 25 chapters, then 5. openList reaches the list from the book's detail screen
 * through the helpers inherited from BookFlowTestBase. page() sums up the visible page as its
 * first and last titles with a count, so a step is checked with one string. The tests move between
 * pages with the previous and next buttons and with the picker dialog, and check that a tap opens
 * the reader at the chapter tapped.
 */
package com.alvodex.readera.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.BookMixAToc;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that a whole page of 25 chapters and the page buttons below it are laid out. */
@Config(qualifiers = "w360dp-h3000dp")
public class BookChapterListActivityTest extends BookFlowTestBase {

    /**
     * Set by openList and used by every step that follows.
     */
    private BookChapterListActivity list;
    private RecyclerView rows;

    private void openList() {
        deviceLogin();
        BookDetailActivity detail = openDetail("万古神帝令");
        click(detail, R.id.book_detail_chapters);
        list = start(detail, BookChapterListActivity.class);
        rows = ((EasyRecyclerView) list.findViewById(R.id.book_chapter_list)).getRecyclerView();
        // The list counts as loaded once a row titled "第一章" can be found.
        waitFor("the first page", () -> row(rows, "第一章") != null);
    }

    /** The titles of the page on screen, first and last, and how many. */
    private String page() {
        RecyclerArrayAdapter<BookMixAToc.mixToc.Chapters> a = (RecyclerArrayAdapter<BookMixAToc.mixToc.Chapters>) rows.getAdapter();
        // Takes the first word of each title, the part before the first space. Page one gives
        // "第一章-第二十五章:25", and page two "第二十六章-第三十章:5".
        return a.getItem(0).title.split(" ")[0] + "-" + a.getItem(a.getCount() - 1).title.split(" ")[0] + ":" + a.getCount();
    }

    @Test
    public void pagesTheChapters25ToAPageWithPreviousNextAndThePickerAndATapOpensThatChapter() {
        openList();
        assertEquals("第一章-第二十五章:25", page());
        // R.id.last_page moves one page back. On page one it stays put and toasts instead.
        click(list, R.id.last_page);
        assertEquals("当前页数为第一页", toast());
        click(list, R.id.next_page);
        assertEquals("第二十六章-第三十章:5", page());
        click(list, R.id.next_page);
        assertEquals("当前页数为最后一页", toast());
        click(list, R.id.last_page);
        assertEquals("第一章-第二十五章:25", page());

        click(list, R.id.chapter_choice);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // One picker entry per page, with the chapter range of that page.
        assertArrayEquals(new String[]{"1——25章", "26——30章"}, wheel.getDisplayedValues());
        wheel.setValue(1);
        buttonNamed(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("第二十六章-第三十章:5", page());

        click(list, R.id.chapter_choice);
        // The second tap reuses the wheel and the dialog found on the first, so the test relies on
        // the list showing the same picker dialog again.
        wheel.setValue(0);
        buttonNamed(picker.getWindow().getDecorView(), "确定").performClick();
        waitFor("page one", () -> row(rows, "第三章") != null);
        row(rows, "第三章").performClick();
        Intent read = nextStarted(list);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // The reader gets the chapter's number in the book counted from 1, so "第三章" gives 3.
        assertEquals(3, read.getIntExtra(ReadActivity.INTENT_CHAPTER, 0));
    }

    /** BookChapterListActivity.onItemClick opened the row's place in its page, not in the book. */
    @Test
    public void aTapOnALaterPageOpensThatChapterNotTheOneAtItsPlaceOnPageOne() {
        openList();
        click(list, R.id.next_page);
        // Page two starts at chapter 26, so "第二十七章" is its second row.
        waitFor("page two", () -> row(rows, "第二十七章") != null);
        row(rows, "第二十七章").performClick();
        final ReadActivity read = start(list, ReadActivity.class);
        final TextView title = (TextView) read.findViewById(R.id.read_chapter_title);
        // The reader's title fills in only after its chapter loads, so the wait checks for any
        // text before comparing.
        waitFor("the chapter", () -> title.length() > 0);
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("第二十七章"));
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        // Depth-first and in child order. The first match is returned, or null when no view under
        // v matches.
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View buttonNamed(View root, String text) {
        // Only touchable views are searched, and the first Button whose text equals the name wins.
        // When none matches, the error lists every touchable view.
        for (View v : root.getTouchables()) {
            if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no button " + text + " in " + Arrays.toString(root.getTouchables().toArray()));
    }
}
