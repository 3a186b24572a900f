/*
 * Shows short or long toasts using the application context, so callers need no Activity or Context
 * of their own.
 */
package com.alvodex.readera.utils;

import android.widget.Toast;

import com.alvodex.readera.ReaderApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(ReaderApplication.getsInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(ReaderApplication.getsInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
