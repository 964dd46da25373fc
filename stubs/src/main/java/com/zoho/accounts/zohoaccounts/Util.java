// Stand-in for the sign-in SDK's helpers: token validity, thread check, error logging.
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Log;

import java.util.Locale;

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

    /** Gives the context's resources the current default locale, so SDK texts follow the app's language. */
    @SuppressWarnings("deprecation")
    public static void applyLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (!Locale.getDefault().equals(configuration.locale)) {
            configuration.setLocale(Locale.getDefault());
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
    }
}
