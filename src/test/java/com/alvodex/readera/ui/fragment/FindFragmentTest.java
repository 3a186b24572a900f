/*
 * Checks the main screen's third tab. Its first list entry opens a male category screen whose tabs
 * page their books, the drift bottle entry asks for login until both QQ sign-in and chat login are
 * stored, and chat messages drive an unread badge. findTab builds the main screen and waits on the
 * pager before any tab view is used. The tests seed books in the backend state or values in shared
 * preferences, and read dialogs through Robolectric's latest shown dialog.
 */
package com.alvodex.readera.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.bean.support.HXMessageEvent;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.activity.DriftBottleActivity;
import com.alvodex.readera.ui.activity.EditPersonActivity;
import com.alvodex.readera.ui.activity.MainActivity;
import com.alvodex.readera.ui.activity.NewCategoryActivity;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import cn.pedant.SweetAlert.SweetAlertDialog;
import readerbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindFragmentTest extends ReaderTestBase {

    /**
     * Set by findTab; nextStarted(main) reads the intents this activity started.
     */
    private MainActivity main;

    /** Runs what the last click posted (ButterKnife re-enables clicks so), or the next test's first click is lost. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen on its "发现" tab. */
    private View findTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(2).select();
        waitFor("find tab", () -> ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem() == 2);
        // The root view of driftlayout is returned so that views anywhere on the tab can be found.
        return main.findViewById(R.id.driftlayout).getRootView();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Waits until the row is laid out, since findViewHolderForAdapterPosition gives null
        // before that.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The state a QQ sign-in leaves (QQLoginUtils.initOpenidAndToken). */
    private static void qqSignedIn() {
        // Stores the token, expiry and open id; a test below expects this alone not to open the
        // bottle screen.
        SharedPreferencesUtil.getInstance().putString(Constant.QQ_PARAM_ACCESS_TOKEN, "t");
        SharedPreferencesUtil.getInstance().putString(Constant.QQ_PARAM_EXPIRES_IN, "7776000");
        SharedPreferencesUtil.getInstance().putString(Constant.QQ_PARAM_OPEN_ID, "o");
    }

    private static SweetAlertDialog latestDialog() {
        // The cast assumes the latest dialog is a SweetAlertDialog.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String latestTitle() {
        return ((TextView) latestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void maleZoneShowsATabPerMaleCategoryWithItsBooksPagedAndATapOpensTheDetail() {
        deviceLogin();
        for (int i = 0; i < 20; i++) {
            State.Book b = new State.Book();
            // Adds 20 old male "玄幻" books, from x0, updated 100 days ago, up to x19, updated 119
            // days ago.
            b.id = "x" + i; b.title = "旧书" + i; b.author = "佚名"; b.cat = "玄幻"; b.sex = "male"; b.source = "bookcity";
            b.cover = "cover_x"; b.intro = ""; b.updated = LocalDate.now().minusDays(100 + i);
            backend.state.books.put(b.id, b);
        }
        View root = findTab();
        clickRow((RecyclerView) root.findViewById(R.id.find_list), 0);
        Intent intent = nextStarted(main);
        assertEquals(NewCategoryActivity.class.getName(), intent.getComponent().getClassName());
        NewCategoryActivity cat = Robolectric.buildActivity(NewCategoryActivity.class, intent).setup().get();
        TabLayout tabs = (TabLayout) cat.findViewById(R.id.tablayout);
        // Each of the four male categories gets a tab, in the order checked below.
        waitFor("category tabs", () -> tabs.getTabCount() == 4);
        String[] names = {"玄幻", "仙侠", "都市", "历史"};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], tabs.getTabAt(i).getText().toString());

        // Fragment 0 of the category screen is taken as the first tab's list.
        EasyRecyclerView books = (EasyRecyclerView) cat.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.recyclerview);
        RecyclerView list = books.getRecyclerView();
        RecyclerArrayAdapter<BooksByCats.BooksBean> adapter = (RecyclerArrayAdapter<BooksByCats.BooksBean>) list.getAdapter();
        // The first page holds 20 books, led by the seeded "万古神帝令" and "山海异闻录".
        waitFor("first page", () -> adapter.getCount() == 20);
        assertEquals("万古神帝令", adapter.getItem(0).title);
        assertEquals("山海异闻录", adapter.getItem(1).title);
        list.scrollToPosition(20);
        // Scrolling to position 20 loads the second page, and the 22 books in total end with
        // "旧书19", the one updated longest ago.
        waitFor("second page", () -> adapter.getCount() == 22);
        assertEquals("旧书19", adapter.getItem(21).title);
        list.scrollToPosition(22);
        // Scrolling past the end brings the footer and no further books, so the count stays 22.
        waitFor("no more", () -> texts(books).contains("没有更多书籍了"));
        assertEquals(22, adapter.getCount());

        list.scrollToPosition(0);
        // Row 1, "山海异闻录", opens b3001.
        clickRow(list, 1);
        Intent detail = nextStarted(cat);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b3001", detail.getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
    }

    @Test
    public void driftBottleAsksToLogInUntilQqAndChatAreSignedInThroughTheProfileThenOpens() {
        State.User user = deviceLogin();
        View root = findTab();
        root.findViewById(R.id.driftlayout).performClick();
        // Without QQ and chat login, the entry shows a login dialog instead of starting an
        // activity.
        assertEquals("请先进行登录", latestTitle());
        // Confirming leads to EditPersonActivity, where QQ login is started.
        latestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent intent = nextStarted(main);
        assertEquals(EditPersonActivity.class.getName(), intent.getComponent().getClassName());

        EditPersonActivity profile = Robolectric.buildActivity(EditPersonActivity.class, intent).setup().get();
        profile.findViewById(R.id.qqloginhanlde).performClick();
        // Waits for the HXLOGINED flag; the QQ token stored locally must then equal the one the
        // backend keeps for the user.
        waitFor("chat login", () -> SharedPreferencesUtil.getInstance().getBoolean(Constant.HXLOGINED, false));
        assertEquals(SharedPreferencesUtil.getInstance().getString(Constant.QQ_PARAM_ACCESS_TOKEN), backend.state.user(user.id).qqToken);

        // With both logins stored, the same tap opens DriftBottleActivity.
        root.findViewById(R.id.driftlayout).performClick();
        assertEquals(DriftBottleActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void qqSignInWithoutTheChatLoginStillGetsTheLoginPrompt() {
        deviceLogin();
        qqSignedIn();
        View root = findTab();
        root.findViewById(R.id.driftlayout).performClick();
        // QQ sign-in alone, without HXLOGINED, still shows the prompt and starts nothing.
        assertTrue(latestDialog().isShowing());
        assertEquals("请先进行登录", latestTitle());
        assertNull(nextStarted(main));
    }

    @Test
    public void unreadBadgeShowsForABottleMessageAndACustomerServiceMessageLeavesIt() {
        deviceLogin();
        View root = findTab();
        View badge = root.findViewById(R.id.unread_sigin_find);
        assertEquals(View.GONE, badge.getVisibility());
        // A message from "10071" leaves the badge as it is, hidden here and shown below, while one
        // from "20002" shows it.
        EventBus.getDefault().post(new HXMessageEvent("10071"));
        assertEquals(View.GONE, badge.getVisibility());
        EventBus.getDefault().post(new HXMessageEvent("20002"));
        assertEquals(View.VISIBLE, badge.getVisibility());
        EventBus.getDefault().post(new HXMessageEvent("10071"));
        assertEquals(View.VISIBLE, badge.getVisibility());

        // With both logins stored, tapping the entry hides the badge and opens the bottle screen.
        SharedPreferencesUtil.getInstance().putBoolean(Constant.HXLOGINED, true);
        qqSignedIn();
        root.findViewById(R.id.driftlayout).performClick();
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(DriftBottleActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
