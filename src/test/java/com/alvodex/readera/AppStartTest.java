/*
 * Start-up tests run on ReaderTestBase's backend and helpers. The first test launches the app
 * through LaunchApp.startFromLauncher and checks that the main screen's tab layout holds four
 * tabs, with the expected titles in order. The second stops the backend so each splash's device
 * login fails, then builds two splashes in turn.
 */
package com.alvodex.readera;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;

import com.alvodex.readera.ui.activity.MainActivity;
import com.alvodex.readera.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends ReaderTestBase {

    @Test
    public void launcherLogsInByDeviceAndOpensTheMainScreenWithItsFourTabs() throws Exception {
        Activity main = LaunchApp.startFromLauncher();

        assertTrue(main instanceof MainActivity);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tablayout);
        // The count is checked first, so a missing tab fails here rather than as a null tab in the
        // loop.
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"免费", "vip", "发现", "个人"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    /** Each splash whose device login fails shows its own retry, not an earlier splash's. */
    @Test
    public void eachSplashThatCannotLogInOffersItsRetry() throws Exception {
        backend.stop();
        try {
            for (int i = 0; i < 2; i++) {
                // Records the latest dialog so the wait only passes on a dialog created by this
                // iteration's splash.
                Dialog before = ShadowDialog.getLatestDialog();
                Robolectric.buildActivity(SplashActivity.class).setup();
                // The dialog must be new, showing, and contain the failure text somewhere in its
                // view tree.
                waitFor("the retry", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录失败"));
            }
        } finally {
            backend = null;
        }
    }
}
