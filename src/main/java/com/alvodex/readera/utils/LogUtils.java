/*
 * Thin wrappers over android.util.Log that write under one shared tag, except the two-argument e,
 * which takes its own.
 */
package com.alvodex.readera.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "readera";

    public static void v(Object msg) {
        // String.valueOf lets any object, including null, be logged as text.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
