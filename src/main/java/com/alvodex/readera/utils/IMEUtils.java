/*
 * Provides static helpers around Android's InputMethodManager to show, hide, toggle and query the
 * soft keyboard. Each method gets the manager from a context's system services and makes one call
 * on it. The View overloads act on the given view. The Activity overloads act on the currently
 * focused view and return false when nothing has focus.
 */
package com.alvodex.readera.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 功能描述：输入法工具
 */
@TargetApi(3)
public class IMEUtils {

    public static void toggleSoftInput(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // A show flag of 0 is passed with HIDE_NOT_ALWAYS, so when the keyboard is hidden, it is
        // not hidden if it had been shown with SHOW_FORCED.
        inputMethodManager.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /*
     * show input method
     */
    public static boolean showSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a non-forced request that the system may decline. The boolean reports
        // whether the request succeeded.
        return inputMethodManager.showSoftInput(view,
                InputMethodManager.SHOW_IMPLICIT);
    }

    /*
     * show input method
     */
    public static boolean showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            return inputMethodManager.showSoftInput(view,
                    InputMethodManager.SHOW_IMPLICIT);
        }

        return false;
    }

    /*
     * hide input method
     */
    public static boolean hideSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hiding works through the view's window token, so any view attached to the same window
        // serves.
        return inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    /*
     * hide input method
     */
    public static boolean hideSoftInput(Activity activity) {
        boolean ret = false;
        // Focus is checked first because a null focus view would throw when its window token is
        // read.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            ret = inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
        return ret;
    }

    /*
     * whether the input method is active
     */
    public static boolean isActive(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Called without a view, this reports whether any view is currently active in the input
        // method.
        return inputMethodManager.isActive();
    }
}
