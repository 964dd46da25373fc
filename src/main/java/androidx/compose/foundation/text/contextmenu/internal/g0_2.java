/*
 * Two static helpers, each making one platform call. One sets the pending-intent background
 * activity start mode 1 on ActivityOptions and returns the options. The other sets the calling app
 * info on a credential request builder.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.app.ActivityOptions;
import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.CallingAppInfo;

public final class g0_2 {
    public static ActivityOptions a(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void d(BeginGetCredentialRequest.Builder builder, CallingAppInfo callingAppInfo) {
        builder.setCallingAppInfo(callingAppInfo);
    }
}
