// Stand-in for the sign-in SDK. Signs a local user in on this machine (no accounts server): the
// user, data centre and token live in private preferences, tokens last an hour and are renewed
// on request while the user stays signed in.
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IAMOAuth2SDKImpl extends IAMOAuth2SDK {
    private static final long TOKEN_LIFETIME_MS = 60L * 60L * 1000L;
    private static IAMOAuth2SDKImpl instance;

    private final SharedPreferences prefs;
    private final List<ZIAMDC> loginDataCenters = new ArrayList<>();
    private String loginId;

    private IAMOAuth2SDKImpl(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("SignInStandIn", Context.MODE_PRIVATE);
        loginDataCenters.add(ZIAMDC.US);
    }

    public static synchronized IAMOAuth2SDKImpl getInstance(Context context) {
        if (instance == null) {
            instance = new IAMOAuth2SDKImpl(context);
        }
        return instance;
    }

    @Override
    public void init(String clientId, String scopes, String redirectUrl, String accountsServerUrl) {
        IAMConfig.getInstance().set(clientId, scopes, redirectUrl, accountsServerUrl);
    }

    @Override
    public void setLoginDataCenters(List<ZIAMDC> dataCenters, String signUpUrl, Map<String, String> signUpParams) {
        loginId = signUpParams == null ? null : signUpParams.get("login_id");
        loginDataCenters.clear();
        loginDataCenters.addAll(dataCenters);
        if (loginDataCenters.isEmpty()) {
            loginDataCenters.add(ZIAMDC.US);
        }
    }

    @Override
    public boolean isUserSignedIn() {
        return prefs.contains("zuid");
    }

    @Override
    public void presentLoginScreen(Activity activity, IAMTokenCallback callback) {
        signIn(callback, null);
    }

    @Override
    public void presentSignUpScreen(Activity activity, IAMTokenCallback callback) {
        signIn(callback, "{}");
    }

    @Override
    public void signInUsingGoogle(Activity activity, IAMTokenCallback callback) {
        signIn(callback, null);
    }

    /** Creates the local account in the first offered data centre and issues its first token. */
    private void signIn(IAMTokenCallback callback, String signUpDetails) {
        callback.onTokenFetchInitiated();
        long zuid = 1_000_000L + new SecureRandom().nextInt(Integer.MAX_VALUE);
        prefs.edit()
                .putString("zuid", String.valueOf(zuid))
                .putString("name", "Local user")
                .putString("email", loginId != null && !loginId.isEmpty() ? loginId : "user" + zuid + "@localhost")
                .putString("dc", loginDataCenters.get(0).getPrefix())
                .apply();
        IAMToken token = issueToken(signUpDetails);
        callback.onTokenFetchComplete(token);
    }

    private IAMToken issueToken(String details) {
        String value = UUID.randomUUID().toString();
        long expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        prefs.edit().putString("token", value).putLong("token_expires_at", expiresAt).apply();
        return new IAMToken(value, expiresAt, details);
    }

    @Override
    public void getToken(IAMTokenCallback callback) {
        IAMToken token = getToken();
        if (token.errorCode == IAMErrorCodes.OK) {
            callback.onTokenFetchComplete(token);
        } else {
            callback.onTokenFetchFailed(token.errorCode);
        }
    }

    @Override
    public synchronized IAMToken getToken() {
        if (!isUserSignedIn()) {
            return new IAMToken(IAMErrorCodes.no_user);
        }
        long expiresAt = prefs.getLong("token_expires_at", 0L);
        String value = prefs.getString("token", null);
        if (value == null || expiresAt <= System.currentTimeMillis()) {
            return issueToken(null);
        }
        return new IAMToken(value, expiresAt, null);
    }

    @Override
    public void logout(OnLogoutListener listener) {
        prefs.edit().clear().apply();
        if (listener != null) {
            listener.onLogoutSuccess();
        }
    }
}
