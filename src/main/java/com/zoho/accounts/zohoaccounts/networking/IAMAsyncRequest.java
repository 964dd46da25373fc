package com.zoho.accounts.zohoaccounts.networking;

import androidx.credentials.playservices.e_2;
import androidx.credentials.playservices.f;

import com.zoho.accounts.zohoaccounts.AccountsHandler;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;

import java.util.HashMap;
import java.util.Map;

/**
 * IAM request that notifies a logout listener once its response arrives.
 */
public class IAMAsyncRequest extends IAMRequest {
    /**
     * Left null, onResponse does nothing with the response.
     */
    public e_2 logoutCallback;

    // Always fails with a NullPointerException.
    public IAMAsyncRequest() {
        super(null, null, null, null);
        throw null;
    }

    /**
     * Creates a new async request.
     *
     * @param url           request URL
     * @param params        request parameters
     * @param headers       request headers
     * @param errorListener listener for request errors
     */
    public IAMAsyncRequest(
            String url,
            HashMap<String, String> params,
            Map<String, String> headers,
            f errorListener
    ) {
        super(url, params, headers, errorListener);
    }

    /**
     * Notifies the logout listener, if one is set; the response data is not used.
     */
    @Override
    public final void onResponse(IAMResponse response) {
        // Read the field once so the null check and the use below see the same value.
        e_2 callback = this.logoutCallback;
        if (callback != null) {
            IAMOAuth2SDK.OnLogoutListener listener = (IAMOAuth2SDK.OnLogoutListener) callback.getTarget();
            AccountsHandler.Companion companion = AccountsHandler.Companion;
            // The cast passes a null through unchanged, so an absent listener is skipped here.
            if (listener != null) {
                listener.onLogoutSuccess();
            }
        }
    }
}
