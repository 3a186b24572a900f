/*
 * Tests PlayActivity, the recharge screen reached from the person tab's topaly button. It waits
 * for four rows, checks the listed amounts and prices, and taps the ¥30 row. It expects the
 * backend to store an order for plan g2 for this user, then a "支付失败" toast with the order unpaid
 * and no coins credited.
 */
package com.alvodex.readera.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.alvodex.readera.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import readerbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PlayActivityTest extends BookFlowTestBase {

    @Test
    public void listsTheGoodsAndABuyCreatesAnOrderThatEndsInAFailureTheUserSees() {
        State.User user = deviceLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(3).select();
        // Fragment index 3 is taken as the person tab's fragment, which relies on the manager
        // listing fragments in tab order.
        click(main.getSupportFragmentManager().getFragments().get(3).getView(), R.id.topaly);
        final PlayActivity play = start(main, PlayActivity.class);
        final RecyclerView goods = (RecyclerView) play.findViewById(R.id.play_list);
        waitFor("the goods", () -> goods.getChildCount() == 4);
        String text = shown(play);
        assertTrue(text, text.contains("充值") && text.contains("600\n") && text.contains("¥6")
                && text.contains("3000\n+300金币\n¥30") && text.contains("19800\n+4000金币\n¥198"));

        row(goods, "¥30").performClick();
        waitFor("the order", () -> backend.state.orders.size() == 1);
        State.Order order = backend.state.orders.get(0);
        assertEquals(user.id, order.userId);
        // The ¥30 row maps to plan "g2" on the server.
        assertEquals("g2", order.plan);
        // The app's appId check stops it: IAppPaySDKConfig.APP_ID is a placeholder, no number, so the check
        // throws and the presenter reports the purchase as failed; no payment is started.
        waitForToast("支付失败");
        assertFalse(order.paid);
        // The failed purchase must leave the balance untouched at 0.
        assertEquals(0, user.goldCoin);
    }
}
