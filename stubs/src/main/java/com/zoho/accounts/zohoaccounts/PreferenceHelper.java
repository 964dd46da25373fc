// Stand-in for the sign-in SDK's plain (unencrypted) preference store, where the SDK keeps its own
// flags such as whether encrypted preferences failed on this device.
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    /** The SDK's plain preference file, private to the app. */
    public static SharedPreferences getSharedPrefRef(Context context) {
        return context.getSharedPreferences("iamlib.helper", Context.MODE_PRIVATE);
    }
}
