// Stand-in for the sign-in SDK: an access token, or the error that stopped one being issued.
package com.zoho.accounts.zohoaccounts;

import java.util.HashMap;

public class IAMToken {
    private final String token;
    private final long expiresAt;
    /** OK for a usable token, else why none was issued. */
    public final IAMErrorCodes errorCode;
    private final String details;

    public IAMToken(String token, long expiresAt, String details) {
        this.token = token;
        this.expiresAt = expiresAt;
        this.errorCode = IAMErrorCodes.OK;
        this.details = details;
    }

    public IAMToken(IAMErrorCodes error) {
        this.token = null;
        this.expiresAt = 0L;
        this.errorCode = error;
        this.details = null;
    }

    public String getToken() {
        return token;
    }

    /** Milliseconds left before the token expires; 0 once expired. */
    public long getExpiresIn() {
        return Math.max(0L, expiresAt - System.currentTimeMillis());
    }

    /** Extra sign-up details (JSON) handed back after a sign-up; null otherwise. */
    public String getDetails() {
        return details;
    }

    /** The token as request headers: "Authorization" for a token with a value, else none. */
    public HashMap<String, String> headerMap() {
        HashMap<String, String> headers = new HashMap<>();
        if (token != null) {
            headers.put("Authorization", "Zoho-oauthtoken " + token);
        }
        return headers;
    }
}
