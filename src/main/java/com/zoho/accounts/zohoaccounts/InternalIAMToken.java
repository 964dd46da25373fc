package com.zoho.accounts.zohoaccounts;

/**
 * A stored token of an account: its value, scopes, kind ("AT" access, else refresh), expiry time
 * and the API domain it was issued for. A token not found has no value and expiry -1.
 */
public class InternalIAMToken {
    public final String token;
    public final String scopes;
    public final long expiry;
    public final String type;
    public final String zuid;
    public final String apiDomain;

    public InternalIAMToken(long expiry, String token, String scopes, String type, String zuid, String apiDomain) {
        this.expiry = expiry;
        this.token = token;
        this.scopes = scopes;
        this.type = type;
        this.zuid = zuid;
        this.apiDomain = apiDomain;
    }

    public InternalIAMToken(String token, String scopes, long expiry, String type) {
        this(expiry, token, scopes, type, null, null);
    }
}
