// Stand-in for the sign-in SDK's helpers: token validity, thread check, error logging.
package com.zoho.accounts.zohoaccounts;

import android.os.Looper;
import android.util.Log;

public final class Util {
    private Util() {
    }

    /** A token that was issued (no error), has a value and has not expired. */
    public static boolean isValidToken(IAMToken token) {
        return token != null && token.errorCode == IAMErrorCodes.OK && token.getToken() != null
                && token.getExpiresIn() > 0;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void logException(Throwable e) {
        Log.e("IAM", "sign-in error", e);
    }
}
