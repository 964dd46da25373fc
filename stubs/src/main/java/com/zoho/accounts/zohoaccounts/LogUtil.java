// Stand-in for the sign-in SDK's logger: errors go to the Android log.
package com.zoho.accounts.zohoaccounts;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(Throwable e) {
        Util.logException(e);
    }
}
