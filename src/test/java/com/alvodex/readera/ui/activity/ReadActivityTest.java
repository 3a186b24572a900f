/*
 * Tests ReadActivity, reached from BOOK's detail screen. openReading() opens the detail, presses
 * read, starts ReadActivity and waits for chapter one; the field read then serves every helper.
 * The tests cover chapter navigation and the read record, and reading time uploaded on pause and
 * shown on the personal home and the day ranking. They also cover the buy window that chapter
 * four, the first paid chapter, opens, including refusal for want of coins and a purchase with an
 * exact balance.
 */
package com.alvodex.readera.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ui.fragment.PersonFragmentTest;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;

import cn.pedant.SweetAlert.SweetAlertDialog;
import readerbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReadActivityTest extends BookFlowTestBase {

    private ReadActivity read;

    private void openReading() {
        BookDetailActivity detail = openDetail(TITLE);
        click(detail, R.id.book_detail_read);
        read = start(detail, ReadActivity.class);
        waitForChapter("第一章");
    }

    private void waitForChapter(final String title) {
        // Uses startsWith because the title view may carry more text after the chapter name.
        waitFor(title, () -> ((TextView) read.findViewById(R.id.read_chapter_title)).getText().toString().startsWith(title));
    }

    private String body() {
        return ((TextView) read.findViewById(R.id.read_chapter_body)).getText().toString();
    }

    /** Next three times from chapter one: chapter four, the first to buy; its window. */
    private PopupWindow toChapterFour() {
        openReading();
        // Waits after each click so the next click acts on a loaded chapter, not one still
        // loading.
        for (String title : new String[]{"第二章", "第三章", "第四章"}) {
            click(read, R.id.read_next);
            waitForChapter(title);
        }
        // The buy window is read as the application's latest popup, shown when chapter four loads.
        return latestWindow();
    }

    private static PopupWindow latestWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static SweetAlertDialog dialogSaying(final String text) {
        // Polls until the latest dialog contains the text, so an earlier dialog is not mistaken
        // for it, then casts it.
        waitFor(text, () -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheChapterTextAndGoesToTheNextAndPreviousChapter() {
        State.User user = deviceLogin();
        openReading();
        State.Book book = backend.state.book(BOOK);
        assertEquals(book.chapters.get(0).text, body());
        // Opening the book records it first in the user's read records on the server.
        assertEquals(BOOK, user.readRecords.get(0));

        click(read, R.id.read_next);
        waitForChapter("第二章");
        assertEquals(book.chapters.get(1).text, body());
        click(read, R.id.read_prev);
        waitForChapter("第一章");
        click(read, R.id.read_prev);
        assertEquals("已经是第一章了", toast());
        // Going back from chapter one only toasts; no popup has been shown at any point.
        assertNull(latestWindow());
    }

    @Test
    public void timeReadIsUploadedOnLeavingAndShowsOnThePersonalHomeAndTheDayRanking() {
        State.User user = deviceLogin();
        openReading();
        // Shown now; moved back as if the chapter had been read for 125 minutes.
        long shown = SharedPreferencesUtil.getInstance().getLong("OLD_TIME");
        assertTrue(Math.abs(System.currentTimeMillis() - shown) < 30000);
        // Shifting the stored start back by 125 minutes makes the pause count 7500 seconds; 7500 /
        // 60 = 125, shown as 2小时5分钟.
        SharedPreferencesUtil.getInstance().putLong("OLD_TIME", shown - Duration.ofMinutes(125).toMillis());
        // Pausing the activity is what triggers the upload of the time read.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(read);
        // getOrDefault yields 0 until today's entry exists, so the wait keeps polling instead of
        // throwing.
        waitFor("the upload", () -> user.readSeconds.getOrDefault(LocalDate.now(), 0) / 60 == 125);

        PersonInfoActivity home = PersonFragmentTest.openEntry(PersonInfoActivity.class, 0);
        waitFor("the home's reading time", () -> "2小时5分钟".equals(((TextView) home.findViewById(R.id.home_read_time)).getText().toString()));
        StarPersonListActivity ranking = StarPersonListActivityTest.openRanking(R.id.star_category_read);
        ranking.findViewById(R.id.star_person_day_list).performClick();
        RecyclerView list = (RecyclerView) ranking.findViewById(R.id.star_person_list);
        waitFor("the day ranking", () -> list.findViewHolderForAdapterPosition(0) != null
                && texts(list.findViewHolderForAdapterPosition(0).itemView).equals(user.nickName + "\n2小时5分钟\n"));
    }

    @Test
    public void anUnboughtChapterOpensTheBuyWindowWhoseRechargeOpensPlayActivity() {
        deviceLogin();
        PopupWindow window = toChapterFour();
        assertTrue(window.isShowing());
        assertTrue(body(), body().startsWith("本章需要购买"));
        // One chapter needs 10 coins against a balance of 0, so the button reads 充值 instead of 购买.
        assertEquals("剑起青云\n1章\n10章\n20章\n50章\n需要金币：\n10\n余额：\n0\n充值\n", texts(window.getContentView()));

        click(window.getContentView(), R.id.buytenchapters);
        // 90 is 9 × 10, matching the nine ids 4 to 12 that the ten-chapter purchase records in the
        // last test.
        assertEquals("90", ((TextView) window.getContentView().findViewById(R.id.need_dollars)).getText().toString());
        // With the balance below the price the button opens PlayActivity titled 充值 instead of
        // buying.
        click(window.getContentView(), R.id.buy_btn);
        Intent play = nextStarted(read);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("充值", play.getStringExtra(PlayActivity.TITLE));
    }

    @Test
    public void buyingIsRefusedForWantOfCoinsAndABalanceEqualToThePriceBuys() {
        State.User user = deviceLogin();
        user.goldCoin = 10; // exactly chapter four's price
        PopupWindow window = toChapterFour();
        // A balance equal to the price is enough for the button to read 购买.
        assertEquals("购买", ((TextView) window.getContentView().findViewById(R.id.buy_btn)).getText().toString());

        // Lowered on the server after the window was built, so the window still offers to buy and
        // the server's check is what refuses.
        user.goldCoin = 5; // spent elsewhere since the chapter was loaded
        click(window.getContentView(), R.id.buy_btn);
        SweetAlertDialog refused = dialogSaying("余额不足请充值后购买");
        assertEquals(5, user.goldCoin);
        // The refusal must leave both the balance and the bought set unchanged.
        assertNull(user.bought.get(BOOK));
        refused.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(PlayActivity.class.getName(), nextStarted(read).getComponent().getClassName());

        user.goldCoin = 90; // exactly ten chapters' price
        // Tapping the locked body opens a fresh buy window; the wait requires a popup other than
        // the first one.
        click(read, R.id.read_chapter_body);
        waitFor("the window again", () -> latestWindow() != window && latestWindow().isShowing());
        PopupWindow again = latestWindow();
        click(again.getContentView(), R.id.buytenchapters);
        assertEquals("购买", ((TextView) again.getContentView().findViewById(R.id.buy_btn)).getText().toString());
        click(again.getContentView(), R.id.buy_btn);
        dialogSaying("购买成功");
        // 90 − 90 = 0: the exact balance is spent in full.
        assertEquals(0, user.goldCoin);
        assertEquals(new HashSet<>(Arrays.asList("4", "5", "6", "7", "8", "9", "10", "11", "12")), user.bought.get(BOOK));
        // After the purchase chapter four reloads with its real text in place of the buy notice.
        waitFor("the bought text", () -> body().equals(backend.state.book(BOOK).chapters.get(3).text));
    }
}
