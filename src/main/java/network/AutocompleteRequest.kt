package network

import com.zoho.finance.clientapi.core.ApiRequestSender
import com.zoho.finance.clientapi.core.ZFVolleyRequest
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.util.AccessTokenUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * The request behind an autocomplete search: sent with the signed-in user's auth headers, its
 * result handed to mNetworkCallback as a ResponseHolder (the JSON text, or the error code and
 * message) under the tag the request was sent with.
 */
class AutocompleteRequest : ApiRequestSender(), ZFVolleyRequest.RequestHeaderCallback, ZFVolleyRequest.ResponseCallback {

    override fun getRequestHeader(
        requestCode: Int,
        headerFlag: Boolean,
        headerType: Int
    ): HashMap<String, String> = AccessTokenUtil.getAuthHeaders(mContext)

    override fun onError(
        requestCode: Int,
        errorCode: Int,
        errorMessage: String?,
        errorHashMap: HashMap<String?, Any?>?,
        errorArray: JSONArray?,
        requestTag: String,
        responseType: Int
    ) {
        val response = ResponseHolder()
        response.errorCode = errorCode
        response.message = errorMessage ?: ""
        response.dataHash = errorHashMap
        // The per-field messages, when given, are listed under the main message, numbered.
        if (errorArray != null && errorArray.length() > 0) {
            val message = StringBuilder("${errorMessage ?: ""} \n")
            for (index in 0 until errorArray.length()) {
                message.append("${index + 1}. ").append((errorArray[index] as JSONObject).optString("message")).append("\n")
            }
            response.message = message.toString()
        }
        mNetworkCallback.notifyErrorResponse(requestCode, response, requestTag)
    }

    override fun onSuccess(
        requestCode: Int,
        jsonResponse: String,
        isCached: Boolean,
        isSilent: Boolean,
        datahash: HashMap<String?, Any?>?,
        requestTag: String
    ) {
        val response = ResponseHolder()
        response.setJsonString(jsonResponse)
        mNetworkCallback.notifySuccessResponse(requestCode, response)
    }
}
