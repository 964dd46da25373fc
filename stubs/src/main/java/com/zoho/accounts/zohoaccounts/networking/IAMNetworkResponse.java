// Stand-in for the sign-in SDK: the answer to one request to the accounts server.
package com.zoho.accounts.zohoaccounts.networking;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

import org.json.JSONObject;

public class IAMNetworkResponse {
    private final boolean success;
    private final JSONObject responseJson;
    private final IAMErrorCodes iamErrorCode;
    private final Exception exception;

    /** A successful answer with its JSON body. */
    public IAMNetworkResponse(JSONObject responseJson) {
        this.success = true;
        this.responseJson = responseJson;
        this.iamErrorCode = IAMErrorCodes.OK;
        this.exception = null;
    }

    /** A failed request: why, and the exception behind it. */
    public IAMNetworkResponse(IAMErrorCodes iamErrorCode, Exception exception) {
        this.success = false;
        this.responseJson = new JSONObject();
        this.iamErrorCode = iamErrorCode;
        this.exception = exception;
    }

    public boolean getSuccess() {
        return success;
    }

    public JSONObject getResponseJson() {
        return responseJson;
    }

    public IAMErrorCodes getIamErrorCode() {
        return iamErrorCode;
    }

    public Exception getException() {
        return exception;
    }
}
