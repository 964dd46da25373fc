/*
 * Builds a platform CallingAppInfo that describes the calling app by package name, signing info
 * and an origin string.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.pm.SigningInfo;
import android.service.credentials.CallingAppInfo;

public final class h1_2 {
    public static CallingAppInfo c(String packageName, SigningInfo signingInfo, String origin) {
        return new CallingAppInfo(packageName, signingInfo, origin);
    }
}
