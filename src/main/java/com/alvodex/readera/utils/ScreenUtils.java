/*
 * Reads the application's current display metrics on every call to convert dp to pixels and report
 * the screen size.
 */
package com.alvodex.readera.utils;

import android.util.DisplayMetrics;

import com.alvodex.readera.ReaderApplication;

public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return ReaderApplication.getsInstance().getResources().getDisplayMetrics();
    }

    public static int dpToPxInt(float dp) {
        // Adds 0.5 before truncating to round: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
