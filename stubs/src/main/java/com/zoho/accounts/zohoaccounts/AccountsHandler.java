// Stand-in for the sign-in SDK's accounts handler: the one per-app entry that keeps the application
// context and fetches a stored account's token for a callback.
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

public final class AccountsHandler {
    public static final Companion Companion = new Companion();

    private static AccountsHandler instance;

    public final Context context;

    private AccountsHandler(Context context) {
        this.context = context;
    }

    public static AccountsHandler getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /** Reports the account's token to callback; only the signed-in account has one here. */
    public void getToken(UserData user, IAMTokenCallback callback) {
        IAMToken token = IAMOAuth2SDKImpl.getInstance(context).getToken(user);
        if (token.errorCode == IAMErrorCodes.OK) {
            callback.onTokenFetchComplete(token);
        } else {
            callback.onTokenFetchFailed(token.errorCode);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** The same handler every time, on the application context. */
        public synchronized AccountsHandler getInstance(Context context) {
            if (instance == null) {
                instance = new AccountsHandler(context.getApplicationContext());
            }
            return instance;
        }
    }
}
