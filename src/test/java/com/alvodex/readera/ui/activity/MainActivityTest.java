/*
 * Tests MainActivity on the test backend; start() logs the device in and builds the activity
 * through setup(). The tests check the pager's four fragments and switching between them, both by
 * a tab tap and by a banner ad. They also check that the VIP zone and original-home entries start
 * their activities and that the server's collection fills CollectionsManager. Two tests cover the
 * update check: with the server's versionCode at 1 no dialog appears; otherwise a 1.1.0 dialog
 * appears. Confirming it starts the downloader, whose service the test builds by hand and whose
 * callbacks it drains by advancing the main-looper clock.
 */
package com.alvodex.readera.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.manager.CollectionsManager;
import com.alvodex.readera.original.OriginalHomeActivity;
import com.alvodex.readera.ui.fragment.BookCityFragment;
import com.alvodex.readera.ui.fragment.FindFragment;
import com.alvodex.readera.ui.fragment.PersonFragment;
import com.alvodex.readera.ui.fragment.RecommendFragment;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import readerbackend.State;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ReaderTestBase {

    private MainActivity start() {
        deviceLogin();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsShowTheirFragmentsAndSwitchByTapAndByTheBannerEvent() {
        MainActivity main = start();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tablayout);
        Class<?>[] fragments = {RecommendFragment.class, BookCityFragment.class, FindFragment.class, PersonFragment.class};
        for (int i = 0; i < fragments.length; i++) {
            // The adapter's item order must match the tab order: index 0 Recommend, 1 BookCity, 2
            // Find, 3 Person.
            assertEquals(fragments[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        waitFor("the person tab", () -> pager.getCurrentItem() == 3);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getUserVisibleHint());

        // The book city's banner: its second ad (type "3") asks for the find tab.
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.adbanner);
        // More than one child in the banner's pager means at least two ads are inflated, so
        // getChildAt(1) below is not null.
        waitFor("the banner", () -> bannerPager(banner).getChildCount() > 1);
        bannerPager(banner).getChildAt(1).performClick();
        waitFor("the find tab", () -> pager.getCurrentItem() == 2);
    }

    /**
     * Relies on the banner layout having its ViewPager as child 0; any other first child makes the
     * cast throw.
     */
    private static ViewPager bannerPager(ViewGroup banner) {
        return (ViewPager) banner.getChildAt(0);
    }

    @Test
    public void theEntriesOpenTheVIPZoneAndTheOriginalHome() {
        MainActivity main = start();

        main.findViewById(R.id.main_vip_zone).performClick();
        assertEquals(VIPZoneActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Runs the main-looper tasks the first launch left pending before the second click, so the
        // second nextStarted reads the original-home intent.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.main_original).performClick();
        assertEquals(OriginalHomeActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void theCollectionOnTheServerFillsTheLocalShelf() {
        State.User user = deviceLogin();
        // Added on the server user before MainActivity is built, so the first sync already sees
        // both ids.
        user.collections.add("b1003");
        user.collections.add("b2002");
        Robolectric.buildActivity(MainActivity.class).setup();

        waitFor("the shelf sync", () -> CollectionsManager.getInstance().getCollectionList().size() == 2);
        // Asserts on the first local entry, so the order the sync produces matters here, not just
        // the count of 2.
        assertEquals("长安月下", CollectionsManager.getInstance().getCollectionList().get(0).title);
    }

    @Test
    public void noDialogWhenTheServerHasNoNewerVersion() {
        // Lowers the server's offered version so the test expects no update dialog.
        backend.state.versionCode = 1;
        MainActivity main = start();
        // Waiting for the free tab's book gives startup requests, the version check among them,
        // time to answer; otherwise assertNull could pass only because the check had not yet run.
        waitFor("the free tab", () -> texts(main.getWindow().getDecorView()).contains("剑起青云"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedFromTheServer() {
        MainActivity main = start();
        waitFor("the version dialog", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("发现新版本 1.1.0"));

        // Confirming the dialog is what asks the app to start the download service.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Android starts the downloader's service the app asks for; Robolectric leaves that to the test.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Creates the shared downloader service from the captured intent and delivers one start
        // command with flags 0 and startId 1.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);

        // The downloader hands its callbacks to the main thread at intervals: let the clock run.
        waitFor("the download", () -> {
            // Each poll advances the main-looper clock by 20 ms so the downloader's
            // interval-posted callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return "新版本下载完成".equals(ShadowToast.getTextOfLatestToast());
        });
        File apk = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "readera-1.1.0.apk");
        // The file sits in the app's external Downloads directory under a name built from the
        // version, and the test expects 4096 bytes.
        assertEquals(4096, apk.length());
    }
}
