// Stand-in for the sign-in SDK: the callback of its check of the signed-in user's token.
package com.zoho.accounts.zohoaccounts.utils;

import com.zoho.accounts.zohoaccounts.IAMToken;

public interface CheckAndLogoutCallBack {
    /** The token check ended with [token] (its errorCode tells why no token was issued). */
    void onTokenChecked(IAMToken token);

    /** The user's ticket is no longer valid: the app logs the user out. */
    void onInvalidTicket();
}
