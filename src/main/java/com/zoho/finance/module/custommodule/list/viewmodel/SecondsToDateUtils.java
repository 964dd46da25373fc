/*
 * Turns a count of seconds since the epoch into a java.util.Date by scaling it to the milliseconds
 * that Date stores.
 */
package com.zoho.finance.module.custommodule.list.viewmodel;

import java.util.Date;

public final class SecondsToDateUtils {

    public static SecondsToDateUtils instance;
    public static final int DEFAULT_ZERO_A = 0;
    public static final int DEFAULT_ZERO_B = 0;
    public static final int DEFAULT_ZERO_C = 0;

    public static Thread thread;

    // Converts a Unix timestamp in seconds to a Date.
    public static Date secondsToDate(long seconds) {
        // Date counts milliseconds, so 90 seconds becomes 90000 ms and a negative input gives a
        // date before the epoch.
        long milli = seconds * 1000;
        return new Date(milli);
    }

}
