/*
 * Turns request callbacks into a ResponseHolder and hands it to the network callback. Request
 * headers come from AccessTokenUtil for the stored context. Each error or success callback
 * replaces mResponse with a fresh holder before notifying.
 */
package app.zoho

import com.zoho.finance.clientapi.core.ApiRequestSender
import com.zoho.finance.clientapi.core.ZFVolleyRequest
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.util.AccessTokenUtil
import org.json.JSONArray
import org.json.JSONObject

class BackgroundVolleyRequest : ApiRequestSender(), ZFVolleyRequest.RequestHeaderCallback, ZFVolleyRequest.ResponseCallback {

    /**
     * Reading this before the first onError or onSuccess throws, because it is lateinit.
     */
    lateinit var mResponse: ResponseHolder

    override fun getRequestHeader(
        requestCode: Int,
        headerFlag: Boolean,
        headerType: Int
    ): HashMap<String, String> {
        return AccessTokenUtil.getAuthHeaders(mContext)
    }

    override fun onError(
        requestCode: Int,
        errorCode: Int,
        errorMessage: String?,
        errorHashMap: HashMap<String?, Any?>?,
        errorArray: JSONArray?,
        requestTag: String,
        responseType: Int
    ) {
        mResponse = ResponseHolder()
        mResponse.errorCode = errorCode
        mResponse.message = errorMessage ?: ""
        mResponse.dataHash = errorHashMap
        // Collects each error item's message field, and a missing field adds an empty string. Each
        // element is cast to JSONObject, so an element that is not an object throws.
        val dataList = ArrayList<String>()
        if (errorArray != null) {
            for (count in 0 until errorArray.length()) {
                val jsonObj = errorArray[count] as JSONObject
                dataList.add(jsonObj.optString("message"))
            }
        }
        // When there are item messages, the message becomes the top-level text followed by a
        // numbered list; for example, "Failed" with items a and b gives "Failed \n1. a\n2. b\n".
        if (dataList.size > 0) {
            val dataStr = StringBuilder()
            dataStr.append("${errorMessage ?: ""} \n")
            dataList.toTypedArray().forEachIndexed { index, data ->
                dataStr.append("${index + 1}. $data")
                dataStr.append("\n")
            }
            mResponse.message = dataStr.toString()
        }
        mNetworkCallback.notifyErrorResponse(requestCode, mResponse, "BACKGROUND_REQUEST")
    }

    override fun onSuccess(
        requestCode: Int,
        jsonResponse: String,
        isCached: Boolean,
        isSilent: Boolean,
        datahash: HashMap<String?, Any?>?,
        requestTag: String
    ) {
        mResponse = ResponseHolder()
        mResponse.setJsonString(jsonResponse)
        mNetworkCallback.notifySuccessResponse(requestCode, mResponse)
    }
}
