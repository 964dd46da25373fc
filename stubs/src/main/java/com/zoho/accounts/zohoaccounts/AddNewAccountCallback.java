// Stand-in for the sign-in SDK's callback of an added account: hands the new account's sign-in
// outcome to the callback that asked for an account (which may be null: then nobody is told).
package com.zoho.accounts.zohoaccounts;

public class AddNewAccountCallback extends IAMTokenCallback {
    private final IAMTokenCallback callback;

    public AddNewAccountCallback(IAMTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTokenFetchInitiated() {
        if (callback != null) {
            callback.onTokenFetchInitiated();
        }
    }

    @Override
    public void onTokenFetchComplete(IAMToken iamToken) {
        if (callback != null) {
            callback.onTokenFetchComplete(iamToken);
        }
    }

    @Override
    public void onTokenFetchFailed(IAMErrorCodes errorCode) {
        if (callback != null) {
            callback.onTokenFetchFailed(errorCode);
        }
    }
}
