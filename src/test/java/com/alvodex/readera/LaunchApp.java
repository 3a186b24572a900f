/*
 * The start command. It is also the launcher helper that AppStartTest reuses. Paused looper mode
 * means main-thread tasks run only when the looper is idled, so startFromLauncher idles it
 * explicitly at each step. launch starts the backend, sets the system property named by
 * Constant.API_URL_SETTING to its URL, launches the app and prints the visible text.
 * startFromLauncher builds the launcher activity and waits until the preferences hold a user id.
 * It then advances the looper, builds whichever activity the splash asked for, and idles a further
 * three seconds before returning it.
 */
package com.alvodex.readera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.readera.base.Constant;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import readerbackend.ReaderBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -Prun): starts the backend replacement, launches the manifest's launcher
 * activity as a phone would, lets the splash log in by device and open the main screen, and prints
 * the main screen's visible text, view by view.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The port comes from the readera.backend.port system property, with 0 when it is unset.
        ReaderBackend backend = ReaderBackend.start(Integer.getInteger("readera.backend.port", 0));
        System.setProperty(Constant.API_URL_SETTING, backend.url());
        System.out.println("[app] backend replacement at " + backend.url());
        Activity main = startFromLauncher();
        System.out.println("[app] " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
        backend.stop();
    }

    /** Launches the launcher activity, waits for the device login and the splash, and returns the next screen. */
    @SuppressWarnings("unchecked")
    public static Activity startFromLauncher() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the MAIN/LAUNCHER intent for this package picks the activity from the
        // manifest, as a phone's launcher would.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(app, info.activityInfo.name);
        Activity splash = Robolectric.buildActivity((Class<Activity>) Class.forName(info.activityInfo.name), launcher).setup().get();
        // Waits until the device login has stored a user id in the preferences.
        ReaderTestBase.waitFor("the device login",
                () -> !SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid).isEmpty());
        // Runs main-looper tasks due within three seconds of the paused clock, so delayed work
        // posted by the splash gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric records the intent without starting it, so the next activity is built from
        // that intent below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next)
                .setup().get();
        // Idles the main looper every 50 ms for three seconds of real time, so results posted from
        // other threads are handled before returning.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return main;
    }

    private static void print(View view) {
        // Skips views that are not shown or are fully clipped, and with them their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only non-empty texts are printed, depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[app]   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static void main(String[] args) {
        // Lets the command run as a plain Java program through JUnit's runner.
        JUnitCore.main(LaunchApp.class.getName());
    }
}
