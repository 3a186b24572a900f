/*
 * Opens the VIP zone from the main screen as a logged-in user and checks its header text, its book
 * sections and paged lists, the failed purchase path and a member's expiry line. The user field
 * holds the user that deviceLogin returned, and each test sets it before openZone, which waits for
 * that user's nickname.
 */
package com.alvodex.readera.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import readerbackend.State;

import static com.alvodex.readera.ui.activity.SubCategoryListActivityTest.addBooks;
import static com.alvodex.readera.ui.activity.SubCategoryListActivityTest.scrollToEnd;
import static com.alvodex.readera.ui.fragment.BookCityFragmentTest.clickRow;
import static com.alvodex.readera.ui.fragment.BookCityFragmentTest.find;
import static com.alvodex.readera.ui.fragment.BookCityFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VIPZoneActivityTest extends ReaderTestBase {

    /**
     * Must be set before openZone, which reads its nickName.
     */
    private State.User user;
    private Activity zone;

    private void openZone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_vip_zone).performClick();
        zone = Robolectric.buildActivity(VIPZoneActivity.class, nextStarted(main)).setup().get();
        shows(zone.findViewById(R.id.vip_nick_name), user.nickName);
    }

    private String text(int id) {
        return ((TextView) zone.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewUserSeesTheVipSectionsAndTheirPagedList() {
        // The 18 added books plus the seeded b2001 to b2004 give the 22 counted in the section
        // titles below.
        List<String> want = addBooks(18, "vip", "female", "宅斗");
        for (String id : new String[]{"b2001", "b2002", "b2003", "b2004"}) want.add(id);
        user = deviceLogin();
        openZone();
        // With no vipUntil set, the user sees the offer text and the buy button.
        assertEquals("开通VIP免费读", text(R.id.vip_deadline));
        assertEquals("立即开通", text(R.id.vip_play));
        RecyclerView sections = (RecyclerView) zone.findViewById(R.id.original_list);
        clickRow(shows(sections, "宅斗书0"));
        // The id comes from addBooks: source "vip", sex "female" and index 0 give "vipfemale0".
        assertEquals("vipfemale0", nextStarted(zone).getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
        // Scrolling to position 1 brings the second section into view before its title is looked
        // up.
        sections.scrollToPosition(1);
        shows(sections, "最新(22)");

        sections.scrollToPosition(0);
        ((View) shows(sections, "最热(22)").getParent()).performClick();
        // The header row, parent of the title text, was tapped, and its intent carries the section
        // name.
        Intent it = nextStarted(zone);
        assertEquals("最热", it.getStringExtra("name"));
        Activity list = Robolectric.buildActivity(VIPZoneBookListActivity.class, it).setup().get();
        assertEquals(want, scrollToEnd(list));
        clickRow(shows(list.findViewById(R.id.recyclerview), "校草的秘密"));
        assertEquals("b2004", nextStarted(list).getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
    }

    @Test
    public void payingForVipEndsUnpaid() {
        user = deviceLogin();
        openZone();
        zone.findViewById(R.id.vip_play).performClick();
        Activity play = Robolectric.buildActivity(PlayVIPActivity.class, nextStarted(zone)).setup().get();
        RecyclerView goods = (RecyclerView) play.findViewById(R.id.play_list);
        shows(goods, "VIP年卡");
        String shown = texts(goods);
        // Plan rows come in this order, with gold-coin bonus lines after the quarterly and yearly
        // cards.
        assertTrue(shown, shown.startsWith("VIP月卡\nVIP季卡\n+200金币\nVIP年卡\n+1000金币\n"));

        clickRow(find(goods, "VIP季卡"));
        // The order is stored before payment fails, so the test waits for both the stored order
        // and the "网络错误" toast.
        waitFor("the order", () -> !backend.state.orders.isEmpty());
        waitFor("the failure", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        State.Order order = backend.state.orders.get(0);
        assertEquals("v2", order.plan);
        assertEquals(user.id, order.userId);
        // The order for plan "v2" stays unpaid and the user does not become VIP.
        assertFalse(order.paid);
        assertFalse(user.isVip());
    }

    @Test
    public void aMemberSeesHisDeadline() {
        user = deviceLogin();
        // vipUntil is set on the user object before the zone opens, so the header shows the date
        // 30 days ahead.
        user.vipUntil = LocalDate.now().plusDays(30);
        openZone();
        // The date is printed with LocalDate.toString, in ISO form.
        assertEquals("VIP会员  " + user.vipUntil + "后到期", text(R.id.vip_deadline));
        assertEquals("立即续费", text(R.id.vip_play));
    }
}
