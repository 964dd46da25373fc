// Stand-in for the sign-in SDK's address helpers: an account's accounts-server address, and
// query parameters added to an address.
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public final class URLUtils {
    private URLUtils() {
    }

    /** The account's own accounts address, else the one the app was set up with. */
    public static String getAccountsURL(Context context, UserData user) {
        if (user != null && user.accountsBaseUrl != null && !user.accountsBaseUrl.isEmpty()) {
            return user.accountsBaseUrl;
        }
        return IAMConfig.getInstance().getAccountsServerUrl();
    }

    public static Uri appendQueryParams(Uri uri, Map<String, String> params) {
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }
}
