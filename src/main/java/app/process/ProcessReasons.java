/*
 * Asks the ActivityManager for at most one historical process start record.
 */
package app.process;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessReasons {

    public static List getProcessStartReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessStartReasons(1);
    }
}
