package com.zoho.accounts.zohoaccounts.networking;

import android.net.Uri;

import androidx.credentials.playservices.f;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Base class for all IAM (Identity and Access Management) HTTP requests.
 * <p>
 * Extends Volley's {@link Request} and provides:
 * <ul>
 *   <li>Custom header support</li>
 *   <li>Query parameters appended to the URL</li>
 *   <li>Response parsing via {@link #parseNetworkResponse(NetworkResponse)}</li>
 *   <li>A 60 second timeout without retries</li>
 * </ul>
 *
 * Subclasses must implement {@link #onResponse(IAMResponse)} to handle successful responses.
 */
abstract class IAMRequest extends Request<IAMResponse> {

    /**
     * May be null; getHeaders then sends only the default headers.
     */
    public final Map<String, String> headers;
    /**
     * Must not be null: buildUri calls isEmpty on it during construction, before any null check.
     */
    public final HashMap<String, String> params;

    /**
     * Constructs a new IAMRequest with optional query parameters appended to the URL.
     *
     * @param url              the base URL
     * @param params           query parameters to append
     * @param headers          HTTP headers
     * @param errorListener    listener for request errors
     */
    public IAMRequest(
            String url,
            HashMap<String, String> params,
            Map<String, String> headers,
            f errorListener
    )
    {
        // Always GET. Volley sends getParams as a body only for POST and PUT, so the parameters
        // reach the server only through the query string built here.
        super(Method.GET, buildUri(url, params).toString(), errorListener);
        this.headers = headers;
        this.params = params;
        // One attempt of up to 60000 ms. With zero retries the backoff multiplier has no effect.
        setRetryPolicy(
                new DefaultRetryPolicy(
                        60000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );

        // A 5xx response goes straight to the error listener and is not sent again.
        setShouldRetryServerErrors(false);
    }

    /**
     * Builds the final URI by appending parameters to the base URL.
     */
    private static Uri buildUri(String baseUrl, HashMap<String, String> params) {
        Uri uri = Uri.parse(baseUrl);
        // With no parameters the URL is used exactly as given.
        if (!params.isEmpty()) {
            uri = IAMOAuth2SDKImpl.Companion.appendQueryParameters(uri, params);
        }
        String builtUrl = uri.toString();
        return uri;
    }

    /**
     * Called when a successful response is received.
     *
     * @param response the parsed response
     */
    public abstract void onResponse(IAMResponse response);

    /**
     * Passes a parsed response to {@link #onResponse(IAMResponse)}, or reports an error when there is none.
     */
    @Override
    public final void deliverResponse(IAMResponse response) {
        // A null result is reported as invalid_json_response, so onResponse never receives null.
        if (response != null) {
            new String(response.data);
            Objects.toString(response.headers);
            onResponse(response);
        } else {
            deliverError(
                    new VolleyError(
                            IAMErrorCodes.invalid_json_response
                                    .name()
                    )
            );
        }
    }

    /**
     * Combines default headers with custom headers.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copied into a new map because the map Volley returns by default cannot be changed.
        // Custom headers replace default ones with the same key.
        Map<String, String> requestHeaders = new HashMap<>(super.getHeaders());
        if (headers != null && !headers.isEmpty()) {
            requestHeaders.putAll(headers);
            requestHeaders.toString();
        }
        return requestHeaders;
    }

    /**
     * Combines default headers with the request parameters.
     */
    @Override
    public final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> requestParams = new HashMap<>(super.getHeaders());
        if (params != null && !params.isEmpty()) {
            params.toString();

            // A parameter replaces an earlier entry with the same key.
            requestParams.putAll(params);
        }
        return requestParams;
    }

    /**
     * Parses the raw network response into a {@link Response}  containing {@link IAMResponse}.
     */
    @Override
    public final Response<IAMResponse> parseNetworkResponse(NetworkResponse response) {
        // Every network response is reported as success. The body is wrapped unread and is not
        // checked here.
        return Response.success(
                new IAMResponse(response.data, response.headers),
                getCacheEntry()
        );
    }
}
