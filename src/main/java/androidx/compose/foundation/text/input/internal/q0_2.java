/*
 * Holds two static helpers: d does nothing, and e broadcasts an intent with options and no
 * receiver permission.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class q0_2 {
    public static void d() {
    }

    public static void e(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
