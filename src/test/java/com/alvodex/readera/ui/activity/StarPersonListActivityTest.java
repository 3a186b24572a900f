/*
 * Walks from the main screen's third tab through the star category screen to a ranking list, then
 * checks the monthly and daily rankings that a category returns. Rows are read from bound view
 * holders, so each wait also requires the last row to be bound. Tapping a row opens that person's
 * profile by user id, the explanation button opens a web page, and an empty daily ranking empties
 * the list and shows a tip instead.
 */
package com.alvodex.readera.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StarPersonListActivityTest extends ReaderTestBase {

    /** Runs what the last click posted (ButterKnife re-enables clicks so), or the next test's first click is lost. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the main screen's "发现" tab through the star categories to the ranking in the given row. */
    static StarPersonListActivity openRanking(int categoryRow) {
        // categoryRow is the view id of the row to tap on the category screen; the tests call
        // deviceLogin before this.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(2).select();
        // select() only requests the switch, so the pager's current item is checked before any
        // view on that tab is clicked.
        waitFor("find tab", () -> ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem() == 2);
        main.findViewById(R.id.star_list).performClick();
        StarPersonCategoryActivity category = Robolectric.buildActivity(StarPersonCategoryActivity.class,
                nextStarted(main)).setup().get();
        category.findViewById(categoryRow).performClick();
        return Robolectric.buildActivity(StarPersonListActivity.class, nextStarted(category)).setup().get();
    }

    private static String row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out yet, so
        // callers wait for that position first.
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void readingRankingsByMonthAndDayOpenAPersonAndTheExplanation() {
        deviceLogin();
        StarPersonListActivity ranking = openRanking(R.id.star_category_read);
        assertEquals("阅读达人", ((TextView) ranking.findViewById(R.id.star_person_list_title)).getText().toString());
        RecyclerView list = (RecyclerView) ranking.findViewById(R.id.star_person_list);
        // In the month ranking, 4 hours 30 minutes shows as "4小时30分钟", and a whole hour keeps its
        // zero minutes, as in "3小时0分钟".
        waitFor("month ranking", () -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("书香客\n4小时30分钟\n", row(list, 0));
        assertEquals("青衫\n4小时0分钟\n", row(list, 1));
        assertEquals("墨染\n3小时0分钟\n", row(list, 2));

        ranking.findViewById(R.id.star_person_day_list).performClick();
        // The same list is reused for the daily ranking, whose two rows replace the three monthly
        // ones; 30 minutes on its own shows as "30分钟", with no hour part.
        waitFor("day ranking", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("墨染\n1小时0分钟\n", row(list, 0));
        assertEquals("书香客\n30分钟\n", row(list, 1));

        // Row 0 of the daily ranking, "墨染", carries user id "20002".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent person = nextStarted(ranking);
        assertEquals(PersonInfoActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("20002", person.getStringExtra("USER_ID"));

        // The explanation button's intent is built into a WebActivity so the title it shows can be
        // checked.
        ranking.findViewById(R.id.star_list_categroy_backemanifest).performClick();
        Intent web = nextStarted(ranking);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("名人榜说明\n", texts(page.findViewById(R.id.common_toolbar)));
    }

    @Test
    public void anEmptyRankingClearsTheListAndShowsItsTip() {
        deviceLogin();
        StarPersonListActivity ranking = openRanking(R.id.star_category_comment);
        RecyclerView list = (RecyclerView) ranking.findViewById(R.id.star_person_list);
        TextView tip = (TextView) ranking.findViewById(R.id.book_detail_comment_tip);
        waitFor("month ranking", () -> list.getAdapter().getItemCount() == 3);
        // The tip stays hidden while the monthly ranking has rows.
        assertEquals(View.GONE, tip.getVisibility());

        ranking.findViewById(R.id.star_person_day_list).performClick();
        // Waiting for a count of 0 checks that the old monthly rows were cleared and not just left
        // in place.
        waitFor("day ranking", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("目前日榜暂无数据", tip.getText().toString());
    }
}
