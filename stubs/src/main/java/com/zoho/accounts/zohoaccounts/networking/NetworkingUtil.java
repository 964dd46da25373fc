// Stand-in for the sign-in SDK's accounts-server requests. Sign-in here happens on this machine
// (see IAMOAuth2SDKImpl) and there is no accounts server to ask, so every request is answered
// with a network error; nothing leaves the machine.
package com.zoho.accounts.zohoaccounts.networking;

import android.content.Context;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

import java.io.IOException;
import java.util.Map;

public class NetworkingUtil {
    private static NetworkingUtil instance;

    private NetworkingUtil() {
    }

    public static synchronized NetworkingUtil getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkingUtil();
        }
        return instance;
    }

    /** GET of an accounts-server address with the given headers. */
    public IAMNetworkResponse get(String url, Map<String, String> headers) {
        return new IAMNetworkResponse(IAMErrorCodes.NETWORK_ERROR,
                new IOException("No accounts server on this machine: " + url));
    }
}
