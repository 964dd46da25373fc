// Stand-in for the sign-in SDK: signs a user in, hands out tokens, signs out.
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;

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

    /**
     * Data centres offered at sign-in (the first one is used), with the sign-up page and its
     * parameters; a login_id parameter prefills the account's email.
     */
    public abstract void setLoginDataCenters(List<ZIAMDC> dataCenters, String signUpUrl, Map<String, String> signUpParams);

    public abstract boolean isUserSignedIn();

    /** The signed-in user; null when nobody is signed in. */
    public abstract UserData getCurrentUser();

    /** Keeps the changed details (profile, names) of the signed-in user. */
    public abstract void updateCurrentUser(UserData user);

    /** The address in the user's data centre of an accounts-server address. */
    public abstract String transformURL(UserData user, String url);

    public abstract void presentLoginScreen(Activity activity, IAMTokenCallback callback);

    public abstract void presentSignUpScreen(Activity activity, IAMTokenCallback callback);

    /** Sign-in with the device's Google account; here the same local sign-in. */
    public abstract void signInUsingGoogle(Activity activity, IAMTokenCallback callback);

    /** A valid token for the signed-in user, renewed when expired; reported to the callback. */
    public abstract void getToken(IAMTokenCallback callback);

    /** Same as getToken(callback), on the calling thread. */
    public abstract IAMToken getToken();

    /** A valid token of the given account, on the calling thread. */
    public abstract IAMToken getToken(UserData user);

    public abstract void logout(OnLogoutListener listener);

    /** Asks [user] to sign in again; a fresh token is reported to the callback. */
    public abstract void reauthenticateUser(UserData user, IAMTokenCallback callback);

    /** Lets [user] add a primary email to the account; its token is reported to the callback when done. */
    public abstract void addPrimaryEmail(UserData user, IAMTokenCallback callback);

    /** Opens [url] with [user] signed in; its token is reported to the callback. */
    public abstract void openUrlSignedIn(String url, UserData user, IAMTokenCallback callback);

    /**
     * Verifies [user] again without showing the sign-in screen. The stand-in has no server to ask:
     * the user passes when it is the one signed in, and forceVerification changes nothing here.
     */
    public void verifyUserSilently(com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs configs, UserData user,
                                   boolean forceVerification,
                                   com.zoho.accounts.zohoaccounts.listener.SilentVerificationListener listener) {
        UserData current = getCurrentUser();
        if (user != null && current != null && user.zuid != null && user.zuid.equals(current.zuid)) {
            listener.onVerificationSuccess();
        } else {
            listener.onVerificationFailed(IAMErrorCodes.no_user);
        }
    }

    /** Whether the device is rooted (an su binary in one of the usual places). */
    public boolean isDeviceRooted() {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
            if (new java.io.File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
