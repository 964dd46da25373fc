// Stand-in for the sign-in SDK: receives the outcome of a sign-in or token request.
package com.zoho.accounts.zohoaccounts;

public abstract class IAMTokenCallback {
    /** Called when the request starts (the sign-in screen opens). */
    public void onTokenFetchInitiated() {
    }

    public abstract void onTokenFetchComplete(IAMToken iamToken);

    public abstract void onTokenFetchFailed(IAMErrorCodes errorCode);
}
