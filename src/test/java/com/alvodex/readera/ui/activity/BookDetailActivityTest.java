/*
 * Tests of the book detail screen, which BookFlowTestBase.openDetail reaches through the free tab
 * for book b1001. They check the shown book data, a collect toggle whose label and backend state
 * flip together, and a reward popup that refuses or charges gold coins. They also check that the
 * chapter list, reading and comment buttons start the right screens with the right extras.
 */
package com.alvodex.readera.ui.activity;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvodex.readera.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import readerbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookDetailActivityTest extends BookFlowTestBase {

    @Test
    public void showsTheBookAndCollectsAndUncollectsItOnTheBackend() {
        State.User user = deviceLogin();
        BookDetailActivity detail = openDetail(TITLE);

        String text = shown(detail);
        assertTrue(text, text.contains(TITLE) && text.contains("风行者") && text.contains("少年林远于青云山下拾得残剑")
                && text.contains("最新章节：第十二章"));
        // The first tap collects the book. The button's label turns to the uncollect text and the
        // user's collections gain the book, while the second tap reverses both.
        click(detail, R.id.book_detail_collect);
        waitForToast("收藏成功");
        assertEquals("取消收藏", ((TextView) detail.findViewById(R.id.book_detail_collect)).getText().toString());
        assertTrue(user.collections.contains(BOOK));

        click(detail, R.id.book_detail_collect);
        waitForToast("已取消收藏");
        assertEquals("加入收藏", ((TextView) detail.findViewById(R.id.book_detail_collect)).getText().toString());
        assertFalse(user.collections.contains(BOOK));
    }

    @Test
    public void rewardIsRefusedWithoutCoinsAndPaidWhenTheUserHasThem() {
        State.User user = deviceLogin();
        BookDetailActivity detail = openDetail(TITLE);

        click(detail, R.id.book_detail_reward);
        // The reward window is shown as a PopupWindow, which Robolectric records on the
        // application shadow.
        waitFor("the reward window", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String tiers = texts(window.getContentView());
        assertTrue(tiers, tiers.contains("50金币") && tiers.contains("100金币") && tiers.contains("120金币"));

        // The user starts with 0 coins, so the first tier is refused. The window stays open and
        // neither the user's coins nor the book's reward total change.
        click(window.getContentView(), R.id.dashang1);
        waitForToast("金币不足，请充值");
        assertTrue(window.isShowing());
        assertEquals(0, user.goldCoin);
        assertEquals(0, backend.state.book(BOOK).rewardCoins);

        user.goldCoin = 500;
        // With 500 coins, the second tier (100) is paid: 500 − 100 = 400 are left, the book's
        // reward total becomes 100 and the window closes.
        click(window.getContentView(), R.id.dashang2);
        waitForToast("打赏成功");
        assertFalse(window.isShowing());
        assertEquals(400, user.goldCoin);
        assertEquals(100, backend.state.book(BOOK).rewardCoins);
    }

    @Test
    public void opensTheChapterListTheBooksCommentsAndReading() {
        deviceLogin();
        BookDetailActivity detail = openDetail(TITLE);

        click(detail, R.id.book_detail_chapters);
        Intent chapters = nextStarted(detail);
        assertEquals(BookChapterListActivity.class.getName(), chapters.getComponent().getClassName());
        // The chapter list receives the book id in its BOOK_ID extra.
        assertEquals(BOOK, chapters.getStringExtra(BookChapterListActivity.BOOK_ID));

        click(detail, R.id.book_detail_read);
        Intent read = nextStarted(detail);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // Reading starts at chapter 1. The default of 0 in getIntExtra would show up as a failure
        // if the extra were absent.
        assertEquals(1, read.getIntExtra(ReadActivity.INTENT_CHAPTER, 0));

        click(detail, R.id.book_detail_comments);
        // The comment list is built from the intent the detail started. start() also asserts that
        // the intent targets BookCommentListActivity.
        final BookCommentListActivity comments = start(detail, BookCommentListActivity.class);
        waitFor("the book's comments", () -> shown(comments).contains("开篇很抓人，主角性格讨喜。"));
        String text = shown(comments);
        assertTrue(text, text.contains("书籍评论") && text.contains("更新能再快一点吗？") && !text.contains("设定宏大"));
    }
}
