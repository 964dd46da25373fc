package com.zoho.accounts.zohoaccounts.networking;

import java.util.Map;

/**
 * A raw IAM HTTP response: the body bytes and the response headers, as Volley received them.
 */
public final class IAMResponse {
    public final byte[] data;
    public final Map<String, String> headers;

    public IAMResponse(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }
}
