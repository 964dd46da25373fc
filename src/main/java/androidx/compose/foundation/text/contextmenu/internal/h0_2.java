/*
 * A single static helper that sets a caller-chosen pending-intent background activity start mode
 * on ActivityOptions.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.app.ActivityOptions;

public final class h0_2 {
    public static void c(ActivityOptions activityOptions, int mode) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
    }
}
