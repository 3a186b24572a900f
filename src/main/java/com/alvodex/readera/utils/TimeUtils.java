/*
 * Reads the wall clock in milliseconds and subtracts two times, to minus from, negative when to is
 * earlier.
 */
package com.alvodex.readera.utils;

public class TimeUtils {

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static long getIntervalTime(long from, long to) {
        return to - from;
    }
}
