// Stand-in for the sign-in SDK: signs a user in, hands out tokens, signs out.
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public abstract class IAMOAuth2SDK {
    public interface OnLogoutListener {
        void onLogoutSuccess();

        void onLogoutFailed();
    }

    public static IAMOAuth2SDK getInstance(Context context) {
        return IAMOAuth2SDKImpl.getInstance(context);
    }

    /** Sets the client id, scopes, redirect url and accounts server used for sign-in. */
    public abstract void init(String clientId, String scopes, String redirectUrl, String accountsServerUrl);

    /** Data centres offered at sign-in; the first one is used. */
    public abstract void setLoginDataCenters(List<ZIAMDC> dataCenters);

    public abstract boolean isUserSignedIn();

    /** The signed-in user; null when nobody is signed in. */
    public abstract UserData getCurrentUser();

    public abstract void presentLoginScreen(Activity activity, IAMTokenCallback callback);

    public abstract void presentSignUpScreen(Activity activity, IAMTokenCallback callback);

    /** A valid token for the signed-in user, renewed when expired; reported to the callback. */
    public abstract void getToken(IAMTokenCallback callback);

    /** Same as getToken(callback), on the calling thread. */
    public abstract IAMToken getToken();

    /** Points an accounts url at the user's data centre. */
    public abstract String transformURL(UserData user, String url);

    public abstract void logout(OnLogoutListener listener);
}
