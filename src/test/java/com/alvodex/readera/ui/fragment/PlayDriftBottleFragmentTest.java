/*
 * Robolectric tests of the drift bottle screen, reached from the main screen's drift entry, with
 * the backend's state checked after each action. open signs in, sets today's throw and net counts
 * on that user, follows the main screen's intent into DriftBottleActivity and waits until both
 * counts show. The user, the activity and its controller stay in fields for the test body. fish
 * calls open with five of each, casts one net and returns the bottle recorded as caught by the
 * user. Popups are read back through Robolectric's latest PopupWindow.
 */
package com.alvodex.readera.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvodex.readera.ChatLogin;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.ui.activity.ChatActivity;
import com.alvodex.readera.ui.activity.DriftBottleActivity;
import com.alvodex.readera.ui.activity.MainActivity;
import com.alvodex.readera.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import readerbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayDriftBottleFragmentTest extends ReaderTestBase {
    private State.User me;
    /**
     * Kept so that a test can drive the lifecycle, as the leaving test does with pause, stop and
     * destroy.
     */
    private ActivityController<DriftBottleActivity> controller;
    private Activity drift;

    /** Signs in, opens the drift entry of the find tab and waits for the counts left. */
    private void open(int throwsLeft, int netsLeft) throws Exception {
        me = ChatLogin.signIn(backend);
        me.bottleDay = LocalDate.now();
        me.pushLeft = throwsLeft;
        me.getLeft = netsLeft;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.driftlayout).performClick();
        controller = Robolectric.buildActivity(DriftBottleActivity.class, nextStarted(main)).setup();
        drift = controller.get();
        // The counts are compared as text: open(5, 1) waits for "5" in the throw count and "1" in
        // the net count.
        waitFor("the counts", () -> (throwsLeft + "").equals(text(R.id.push_bottle_count))
                && (netsLeft + "").equals(text(R.id.get_bottle_count)));
    }

    private String text(int id) {
        return ((TextView) drift.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        // Gives null when no popup window has been shown, and the empty-sea test asserts exactly
        // that.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private State.Bottle fish() throws Exception {
        open(5, 5);
        drift.findViewById(R.id.getbottle).performClick();
        // One net out of five leaves "4"; only after that is the catch looked up in the backend.
        waitFor("the catch", () -> "4".equals(text(R.id.get_bottle_count)));
        State.Bottle caught = null;
        // The last bottle whose caughtBy equals the user's id wins. Calling equals on me.id
        // tolerates a null caughtBy, and caught stays null if no bottle matches.
        for (State.Bottle b : backend.state.bottles) if (me.id.equals(b.caughtBy)) caught = b;
        return caught;
    }

    @Test
    public void throwingABottleStoresItAndUsesAThrow() throws Exception {
        open(5, 5);
        drift.findViewById(R.id.pushbottle).performClick();
        PopupWindow w = popup();
        ((TextView) w.getContentView().findViewById(R.id.vw_push_bottle_content)).setText("有人一起读书吗");
        w.getContentView().findViewById(R.id.vw_push_bottle_send).performClick();

        waitFor("the throw", () -> "4".equals(text(R.id.push_bottle_count)));
        // The new bottle is taken to be the last one in the backend's list; one throw out of five
        // leaves 4.
        State.Bottle b = backend.state.bottles.get(backend.state.bottles.size() - 1);
        assertEquals(me.id, b.userId);
        assertEquals(me.nickName, b.nickName);
        assertEquals("有人一起读书吗", b.content);
        assertEquals(4, me.pushLeft);
    }

    @Test
    public void fishingCatchesAnotherUsersBottleAndUsesANet() throws Exception {
        State.Bottle caught = fish();

        assertTrue(!me.id.equals(caught.userId));
        String shown = texts(popup().getContentView());
        assertTrue(shown, shown.contains(caught.nickName) && shown.contains(caught.content));
        assertEquals(4, me.getLeft);
    }

    @Test
    public void aFishedBottleOpensTheChatWithItsThrower() throws Exception {
        State.Bottle caught = fish();
        popup().getContentView().findViewById(R.id.vw_bottle_chat).performClick();

        Intent chat = nextStarted(drift);
        // The chat intent carries the thrower's id, and the chat screen built from it puts the
        // thrower's nickname in its toolbar.
        assertEquals(caught.userId, chat.getStringExtra(ChatActivity.USER_ID));
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals(caught.nickName, ((Toolbar) activity.findViewById(R.id.common_toolbar)).getTitle().toString());
    }

    /** The ocean, drawn into its band below the sky, keeps its bottles inside it. */
    @Test
    public void theBottlesStayInsideTheDrawnOcean() throws Exception {
        open(5, 5);
        View root = drift.getWindow().getDecorView();
        // Draws the whole window into a bitmap of the window's size, then idles the main looper so
        // that anything posted in the meantime runs before the positions are read.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup ocean = (ViewGroup) drift.findViewById(R.id.bottleocean);
        // getTop is relative to the parent, so a top above 0 puts the ocean below the sky. Each of
        // its 6 children must fit within 0..height and 0..width in the ocean's own coordinates,
        // and a failure reports the child's edges.
        assertTrue(ocean.getTop() > 0);
        assertEquals(6, ocean.getChildCount());
        for (int i = 0; i < ocean.getChildCount(); i++) {
            View b = ocean.getChildAt(i);
            assertTrue(b.getTop() + "-" + b.getBottom(), b.getTop() >= 0 && b.getBottom() <= ocean.getHeight());
            assertTrue(b.getLeft() + "-" + b.getRight(), b.getLeft() >= 0 && b.getRight() <= ocean.getWidth());
        }
    }

    /** Leaving right after the last net's bottle is closed opens no buy prompt on the gone screen. */
    @Test
    public void leavingAsTheLastCatchClosesAsksNothingMore() throws Exception {
        // With one net, the count reads "0" after the catch. The latest dialog is recorded, the
        // popup is closed and the activity destroyed, and a second of main-looper time lets
        // delayed work run. The latest dialog must still be the recorded one, so no new dialog was
        // shown.
        open(5, 1);
        drift.findViewById(R.id.getbottle).performClick();
        waitFor("the catch", () -> "0".equals(text(R.id.get_bottle_count)));
        Dialog shown = ShadowDialog.getLatestDialog();
        popup().dismiss();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anEmptySeaHandsOutNoBottleAndKeepsTheNet() throws Exception {
        // The bottles are cleared before the screen opens. The net then gives the error toast and
        // no popup, and the net count stays 5 both on screen and on the user.
        backend.state.bottles.clear();
        open(5, 5);
        drift.findViewById(R.id.getbottle).performClick();

        waitFor("the answer", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(popup());
        assertEquals("5", text(R.id.get_bottle_count));
        assertEquals(5, me.getLeft);
    }

    @Test
    public void withNoThrowsLeftBuyingMoreIsRefusedForWantOfCoins() throws Exception {
        open(0, 5);
        // With no throws left, a prompt shows on opening. Confirming it asks to buy, the purchase
        // is refused for lack of coins, and coins and throws both stay at 0.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("瓶子已扔完"));
        prompt.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        waitFor("the refusal", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("余额不足请充值后购买"));
        assertEquals(0, me.goldCoin);
        assertEquals(0, me.pushLeft);
        assertEquals("0", text(R.id.push_bottle_count));
    }

    @Test
    public void withCoinsNetsAreBoughtAndCounted() throws Exception {
        open(5, 0);
        // Coins are set after open but before the buy prompt is confirmed. 150 coins drop to 50
        // and the net count goes from 0 to 6, so this purchase costs 100 coins for 6 nets.
        me.goldCoin = 150;
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        waitFor("the new count", () -> "6".equals(text(R.id.get_bottle_count)));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("购买成功"));
        assertEquals(50, me.goldCoin);
        assertEquals(6, me.getLeft);
    }

    @Test
    public void theExplanationOpensTheWebPage() throws Exception {
        open(5, 5);
        drift.findViewById(R.id.drift_manifest).performClick();

        Intent web = nextStarted(drift);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The explanation page's title is passed to WebActivity as an extra.
        assertEquals("漂流瓶说明", web.getStringExtra(WebActivity.TITLE));
    }
}
