// Stand-in for the sign-in SDK. Signs a local user in on this machine (no accounts server): the
// user, data centre and token live in private preferences, tokens last an hour and are renewed
// on request while the user stays signed in. The data centre's domain is the stand-in API
// server's (system property stub.domain) when one runs, so the app's API addresses reach it.
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IAMOAuth2SDKImpl extends IAMOAuth2SDK {
    private static final long TOKEN_LIFETIME_MS = 60L * 60L * 1000L;
    private static IAMOAuth2SDKImpl instance;
    /** The signed-in user; null when nobody is signed in. */
    public static UserData currentUser;
    /** The callback of the sign-in in progress (the last one started); null before any. */
    public static IAMTokenCallback tokenCallback;
    public static final Companion Companion = new Companion();

    /** Static helpers reached as IAMOAuth2SDKImpl.Companion. */
    public static final class Companion {
        /** The URI with each parameter appended as a query parameter, in the map's order. */
        public Uri appendQueryParameters(Uri uri, Map<String, String> params) {
            Uri.Builder builder = uri.buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            return builder.build();
        }
    }

    private final Context appContext;
    private final SharedPreferences prefs;
    private final List<ZIAMDC> loginDataCenters = new ArrayList<>();
    private String loginId;

    private IAMOAuth2SDKImpl(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = appContext.getSharedPreferences("SignInStandIn", Context.MODE_PRIVATE);
        loginDataCenters.add(ZIAMDC.US);
        currentUser = storedUser();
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
        IAMConfig.getInstance().setLoginDataCenters(loginDataCenters, signUpUrl);
    }

    @Override
    public boolean isUserSignedIn() {
        return prefs.contains("zuid");
    }

    /**
     * The signed-in user from the preferences: its data centre (prefix, domain) travels as the
     * profile's data-centre entry, which {@link DCLData#getInstance} reads.
     */
    private UserData storedUser() {
        if (!isUserSignedIn()) {
            return null;
        }
        String dc = prefs.getString("dc", ZIAMDC.US.getPrefix());
        UserData user = new UserData(prefs.getString("zuid", null), prefs.getString("email", null),
                prefs.getString("name", null), false, dc, IAMConfig.getInstance().getScopes(),
                IAMConfig.getInstance().getAccountsServerUrl(), true, "0", true, true,
                prefs.getString("first_name", prefs.getString("name", null)), prefs.getString("last_name", ""));
        try {
            JSONObject entry = new JSONObject()
                    .put("location", dc)
                    .put("basedomain", prefs.getString("dc_domain", ZIAMDC.US.getBaseDomain()))
                    .put("is_prefixed", prefs.getBoolean("dc_prefixed", false));
            user.profileJson = new JSONArray().put(entry).toString();
        } catch (JSONException e) {
            Util.logException(e);
        }
        return user;
    }

    @Override
    public UserData getCurrentUser() {
        return currentUser;
    }

    @Override
    public void updateCurrentUser(UserData user) {
        if (user == null || currentUser == null || user.zuid == null || !user.zuid.equals(currentUser.zuid)) {
            return;
        }
        prefs.edit()
                .putString("email", user.email)
                .putString("name", user.displayName)
                .putString("first_name", user.firstName)
                .putString("last_name", user.lastName)
                .apply();
        currentUser = user;
    }

    /** Addresses of the app's accounts server move to the user's own accounts address. */
    @Override
    public String transformURL(UserData user, String url) {
        String configured = IAMConfig.getInstance().getAccountsServerUrl();
        String own = user == null ? null : user.accountsBaseUrl;
        if (url == null || configured == null || configured.isEmpty() || own == null || own.isEmpty()
                || !url.startsWith(configured)) {
            return url;
        }
        return own + url.substring(configured.length());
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

    /** Signing in another account replaces the local one: there is one account on this machine. */
    public void signInNewAccount(Activity activity, IAMTokenCallback callback) {
        signIn(callback, null);
    }

    /** No accounts server keeps web sessions here, so the accounts can't be managed (see ManageActivity). */
    public boolean isSDKAuthEnabled() {
        return false;
    }

    /** Sign-in started from the SDK's sign-in tab (ChromeTabUtil); a guest sign-in is the same local account. */
    public void signIn(Activity activity, IAMTokenCallback callback, boolean guest) {
        signIn(callback, null);
    }

    /** Sign-up started from the SDK's sign-in tab: like presentSignUpScreen. */
    public void signUpBegin(Activity activity, IAMTokenCallback callback) {
        signIn(callback, "{}");
    }

    /** The signed-in user when [userId] is theirs; null for any other account (only one is kept here). */
    public UserData getUser(String userId) {
        return currentUser != null && userId != null && userId.equals(currentUser.zuid) ? currentUser : null;
    }

    /**
     * Answers an account-recovery push challenge. No accounts server sends challenges here, so a
     * challenge can only be answered for the signed-in account, and with a request id and token.
     */
    public void verifyPushOtp(Context context, UserData user, int number, String requestId, String verificationToken,
            com.zoho.accounts.zohoaccounts.listener.AccountRecoveryCallback callback) {
        if (user == null || getToken(user).errorCode != IAMErrorCodes.OK) {
            callback.onFailure(IAMErrorCodes.no_user);
        } else if (requestId == null || requestId.isEmpty() || verificationToken == null || verificationToken.isEmpty()) {
            callback.onFailure(IAMErrorCodes.iam_network_response_error);
        } else {
            callback.onSuccess(IAMErrorCodes.OK.getDescription());
        }
    }

    /** Creates the local account in the chosen data centre and issues its first token. */
    private void signIn(IAMTokenCallback callback, String signUpDetails) {
        tokenCallback = callback;
        callback.onTokenFetchInitiated();
        long zuid = 1_000_000L + new SecureRandom().nextInt(Integer.MAX_VALUE);
        ZIAMDC dc = IAMConfig.getInstance().getOAuth2SDKConfigInstance().getDc();
        prefs.edit()
                .putString("zuid", String.valueOf(zuid))
                .putString("name", "Local user")
                .putString("email", loginId != null && !loginId.isEmpty() ? loginId : "user" + zuid + "@localhost")
                .putString("dc", dc.getPrefix())
                .putString("dc_domain", System.getProperty("stub.domain", dc.getBaseDomain()))
                .putBoolean("dc_prefixed", dc.isPrefixed())
                .apply();
        currentUser = storedUser();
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

    /** Only the signed-in account has tokens here. */
    @Override
    public IAMToken getToken(UserData user) {
        if (user == null || currentUser == null || user.zuid == null || !user.zuid.equals(currentUser.zuid)) {
            return new IAMToken(IAMErrorCodes.no_user);
        }
        return getToken();
    }

    @Override
    public void logout(OnLogoutListener listener) {
        prefs.edit().clear().apply();
        currentUser = null;
        if (listener != null) {
            listener.onLogoutSuccess();
        }
    }

    /** Signing in again is immediate here: the signed-in user gets a fresh token. */
    @Override
    public void reauthenticateUser(UserData user, IAMTokenCallback callback) {
        callback.onTokenFetchInitiated();
        IAMToken token = getToken(user);
        if (token.errorCode != IAMErrorCodes.OK) {
            callback.onTokenFetchFailed(token.errorCode);
        } else {
            callback.onTokenFetchComplete(issueToken(null));
        }
    }

    /** The local account's sign-in email is already its primary email, so the flow completes at once. */
    @Override
    public void addPrimaryEmail(UserData user, IAMTokenCallback callback) {
        callback.onTokenFetchInitiated();
        IAMToken token = getToken(user);
        if (token.errorCode != IAMErrorCodes.OK) {
            callback.onTokenFetchFailed(token.errorCode);
        } else {
            callback.onTokenFetchComplete(token);
        }
    }

    /** No accounts server signs a web view in here: the URL opens in a viewer for the signed-in user. */
    @Override
    public void openUrlSignedIn(String url, UserData user, IAMTokenCallback callback) {
        IAMToken token = getToken(user);
        if (token.errorCode != IAMErrorCodes.OK) {
            callback.onTokenFetchFailed(token.errorCode);
            return;
        }
        appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        callback.onTokenFetchComplete(token);
    }
}
