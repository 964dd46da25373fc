/*
 * Converts an API reply into a callback on the owner's ResponseCallback. Volley calls getHeaders,
 * getBody and getPriority while sending. parseNetworkResponse only decodes the bytes to text;
 * deliverResponse then parses the JSON and routes it by "code". deliverError tries to read an API
 * error body before falling back to code -1. With no responseCallback, every result is dropped
 * silently.
 */
package com.zoho.finance.clientapi.core

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * A request to the API whose reply is a JSON object with "code" (0 on success) and "message". A
 * reply with another code, and a failed request, go to [responseCallback]'s onError; a good reply
 * goes to its onSuccess as the JSON text. Headers come from [headerCallback].
 */
class ZFVolleyRequest(
    method: Int,
    url: String,
    private val requestCode: Int,
    private val body: String,
    private val requestTag: String,
    private val requestPriority: Priority,
    private val headerCallback: RequestHeaderCallback?,
    private val responseCallback: ResponseCallback?
) : Request<String>(method, url, null) {

    interface RequestHeaderCallback {
        fun getRequestHeader(requestCode: Int, headerFlag: Boolean, headerType: Int): HashMap<String, String>
    }

    interface ResponseCallback {
        fun onError(
            requestCode: Int,
            errorCode: Int,
            errorMessage: String?,
            errorHashMap: HashMap<String?, Any?>?,
            errorArray: JSONArray?,
            requestTag: String,
            responseType: Int
        )

        fun onSuccess(
            requestCode: Int,
            jsonResponse: String,
            isCached: Boolean,
            isSilent: Boolean,
            datahash: HashMap<String?, Any?>?,
            requestTag: String
        )
    }

    /**
     * The callback is asked with flag true and header type 0; without a callback, Volley's default
     * headers go out.
     */
    override fun getHeaders(): MutableMap<String, String> =
        headerCallback?.getRequestHeader(requestCode, true, 0) ?: super.getHeaders()

    /**
     * An empty body string sends no body at all; any other body is sent as UTF-8 bytes.
     */
    override fun getBody(): ByteArray? = body.takeIf { it.isNotEmpty() }?.toByteArray(Charsets.UTF_8)

    override fun getPriority(): Priority = requestPriority

    /**
     * Never fails here, so a reply that is not JSON reaches onError through deliverResponse, not
     * deliverError.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<String> =
        Response.success(decode(response), HttpHeaderParser.parseCacheHeaders(response))

    override fun deliverResponse(response: String) {
        val json = try {
            JSONObject(response)
        } catch (e: Exception) {
            // Text that is not a JSON object is reported with code -1 and the parser's message.
            responseCallback?.onError(requestCode, -1, e.message, null, null, requestTag, 0)
            return
        }
        // A reply without "code" counts as success: {"message":"ok"} goes to onSuccess.
        val code = json.optInt("code", 0)
        if (code == 0) {
            // Cached and silent are always false here, and no data map is passed.
            responseCallback?.onSuccess(requestCode, response, false, false, null, requestTag)
        } else {
            responseCallback?.onError(requestCode, code, json.optString("message"), null, json.optJSONArray("error_info"), requestTag, 0)
        }
    }

    override fun deliverError(error: VolleyError) {
        // An error reply of the API still carries its code and message.
        val reply = error.networkResponse?.let { runCatching { JSONObject(decode(it)) }.getOrNull() }
        // A body that is not JSON, or has no "code", falls back to -1, as does a timeout with no
        // networkResponse.
        if (reply != null && reply.has("code")) {
            responseCallback?.onError(requestCode, reply.optInt("code"), reply.optString("message"), null, reply.optJSONArray("error_info"), requestTag, 0)
        } else {
            responseCallback?.onError(requestCode, -1, error.message ?: error.toString(), null, null, requestTag, 0)
        }
    }

    /**
     * Uses the charset named in Content-Type, or UTF-8 when none is named.
     */
    private fun decode(response: NetworkResponse): String =
        String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))
}
