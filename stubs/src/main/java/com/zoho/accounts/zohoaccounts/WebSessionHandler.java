// Stand-in for the sign-in SDK's web-session helper, which opens accounts pages (here: closing the
// user's account) in a signed-in browser session. There is no accounts server, so closing an
// account only says so and tells the caller's dialog that it is done.
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.util.DismissListener;

public final class WebSessionHandler {
    private static final WebSessionHandler INSTANCE = new WebSessionHandler();

    private WebSessionHandler() {
    }

    @NonNull
    public static WebSessionHandler getInstance() {
        return INSTANCE;
    }

    /** Opens the close-account page of [user]; [onDone] is told when the flow ends. */
    public void closeAccount(@NonNull Context context, @NonNull UserData user, @Nullable DismissListener onDone) {
        Toast.makeText(context, "Accounts can't be closed here", Toast.LENGTH_SHORT).show();
        if (onDone != null) {
            onDone.onDismiss();
        }
    }
}
