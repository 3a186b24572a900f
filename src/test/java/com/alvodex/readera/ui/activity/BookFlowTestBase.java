package com.alvodex.readera.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The way the app reaches a book: free tab -> the book's tile -> its detail. */
abstract class BookFlowTestBase extends ReaderTestBase {

    static final String BOOK = "b1001", TITLE = "剑起青云";

    BookDetailActivity openDetail(String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView grid = ((EasyRecyclerView) main.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.recyclerview)).getRecyclerView();
        waitFor("the free tab's books", () -> row(grid, title) != null);
        row(grid, title).performClick();
        final BookDetailActivity detail = start(main, BookDetailActivity.class);
        waitFor("the book's detail", () -> shown(detail).contains("最新章节"));
        return detail;
    }

    /** The list row (a direct child of the list) that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static <T extends Activity> T start(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** ButterKnife's click debounce is static and outlives a test whose looper stopped before it was re-enabled. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables clicks by a post). */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitForToast(final String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    static ViewGroup content(Activity activity) {
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }
}
