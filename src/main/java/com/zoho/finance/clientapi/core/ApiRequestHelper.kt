package com.zoho.finance.clientapi.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.util.CoreAPIUtil
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.common.ZBAPIException
import com.zoho.invoice.clientapi.core.RequestHelper
import com.zoho.invoice.util.APIUtil
import com.zoho.util.AccessTokenUtil
import okhttp3.MultipartBody
import okio.Buffer
import org.json.JSONObject
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * Sends the app's API requests by request code through the app's Volley queue and hands the
 * answer, as a ResponseHolder, to [networkCallback] on the main thread. The path of each code
 * comes from [getRequestPath]; a non-empty module path given by the caller takes its place.
 * The request's dataHash travels back on the ResponseHolder; on POST and PUT its "json" entry is
 * sent as the JSONString part, and the local files its "docPath" names as file parts.
 */
abstract class ApiRequestHelper(val mContext: Context, @JvmField var networkCallback: ApiResponseListener? = null) {

    /** The page [sendListGETRequest] asks for (from 1); callers set it before each list request. */
    @JvmField
    var PAGE_NUMBER = 1

    /** The number of records per page [sendListGETRequest] asks for. */
    @JvmField
    var PER_PAGE = 200

    /** The API path of a request code ("" when the code has none of its own). */
    abstract fun getRequestPath(requestCode: Int): String

    /**
     * The API path of a request as it is sent: the code's own path ([getRequestPath]), unless a
     * code serving two lists tells them apart by the parameters its callers send.
     */
    protected open fun getRequestPathFor(requestCode: Int, additionalParams: String): String = getRequestPath(requestCode)

    /**
     * The path a request code adds under the module path its caller passes ("" when none): an
     * edit-page request names only the module ("invoices"), and goes to its "editpage".
     */
    protected open fun getModuleSubPath(requestCode: Int): String = ""

    /** Whether [sendRequest] posts the request of this code (else it gets it). */
    open fun isPostRequest(requestCode: Int): Boolean = false

    /** Whether [sendRequest] sends the request of this code as a DELETE (when it carries no "json" body). */
    open fun isDeleteRequest(requestCode: Int): Boolean = false

    /**
     * Keeps what a successful answer brings in the local tables, before the listener hears of it,
     * so the screens it notifies read the answer there (none by default).
     */
    protected open fun persistResponse(requestCode: Int, json: JSONObject, dataHash: HashMap<String, *>? = null) {}

    /** Parses an answer's JSON into the caller's model class. */
    fun <T> getResultObjfromJson(json: String?, resultClass: Class<T>): T = Gson().fromJson(json, resultClass)

    fun setNetworkCallback(listener: ApiResponseListener?) {
        networkCallback = listener
    }

    fun setPAGE_NUMBER(page: Int) {
        PAGE_NUMBER = page
    }

    /**
     * GETs one page ([PAGE_NUMBER], [PER_PAGE]) of a list: the caller's query parameters, then the
     * filter, sort and search the dataHash names (URL-encoded), then the page. The dataHash travels
     * back on the answer as for every request.
     */
    @Throws(UnsupportedEncodingException::class)
    fun sendListGETRequest(requestCode: Int, additionalParams: String? = "", dataHash: HashMap<String, *>? = null, module: String? = "") {
        val params = StringBuilder(additionalParams.orEmpty())
        LIST_QUERY_KEYS.forEach { (key, param) ->
            val value = dataHash?.get(key)?.toString()
            if (!value.isNullOrEmpty()) params.append('&').append(param).append('=').append(URLEncoder.encode(value, "UTF-8"))
        }
        params.append("&page=").append(PAGE_NUMBER).append("&per_page=").append(PER_PAGE)
        sendGETRequest(requestCode, additionalParams = params.toString(), dataHash = dataHash, module = module)
    }

    fun sendGETRequest(
        requestCode: Int,
        entityId: String? = "",
        additionalParams: String? = "",
        requestTag: String? = FOREGROUND_REQUEST,
        priority: Request.Priority? = Request.Priority.NORMAL,
        urlPath: String? = "",
        dataHash: HashMap<String, *>? = null,
        module: String? = "",
        retryCount: Int = 0,
    ) = send(Request.Method.GET, requestCode, entityId, additionalParams, requestTag, priority, urlPath, dataHash, module, retryCount)

    /**
     * Sends the request as its code asks: a POST when the code posts or a "json" body is given, a
     * DELETE when the code deletes (and carries no body), else a GET.
     */
    fun sendRequest(
        requestCode: Int,
        entityId: String? = "",
        additionalParams: String? = "",
        requestTag: String? = FOREGROUND_REQUEST,
        priority: Request.Priority? = Request.Priority.NORMAL,
        urlPath: String? = "",
        dataHash: HashMap<String, *>? = null,
        module: String? = "",
        retryCount: Int = 0,
    ) {
        val hasBody = dataHash?.containsKey("json") == true
        val method = when {
            isPostRequest(requestCode) || hasBody -> Request.Method.POST
            isDeleteRequest(requestCode) -> Request.Method.DELETE
            else -> Request.Method.GET
        }
        send(method, requestCode, entityId, additionalParams, requestTag, priority, urlPath, dataHash, module, retryCount)
    }

    fun sendPOSTRequest(
        requestCode: Int,
        entityId: String? = "",
        additionalParams: String? = "",
        requestTag: String? = FOREGROUND_REQUEST,
        priority: Request.Priority? = Request.Priority.NORMAL,
        urlPath: String? = "",
        dataHash: HashMap<String, *>? = null,
        module: String? = "",
        retryCount: Int = 0,
    ) = send(Request.Method.POST, requestCode, entityId, additionalParams, requestTag, priority, urlPath, dataHash, module, retryCount)

    fun sendPUTRequest(
        requestCode: Int,
        entityId: String? = "",
        additionalParams: String? = "",
        requestTag: String? = FOREGROUND_REQUEST,
        priority: Request.Priority? = Request.Priority.NORMAL,
        urlPath: String? = "",
        dataHash: HashMap<String, *>? = null,
        module: String? = "",
        retryCount: Int = 0,
    ) = send(Request.Method.PUT, requestCode, entityId, additionalParams, requestTag, priority, urlPath, dataHash, module, retryCount)

    fun sendDELETERequest(
        requestCode: Int,
        entityId: String? = "",
        additionalParams: String? = "",
        requestTag: String? = FOREGROUND_REQUEST,
        priority: Request.Priority? = Request.Priority.NORMAL,
        urlPath: String? = "",
        dataHash: HashMap<String, *>? = null,
        module: String? = "",
        retryCount: Int = 0,
    ) = send(Request.Method.DELETE, requestCode, entityId, additionalParams, requestTag, priority, urlPath, dataHash, module, retryCount)

    /**
     * Downloads a file of a record in the background: the record's PDF (empty [documentId]) or one
     * of its documents ("documents/<id>"), with the caller's query parameters, saved as [fileName]
     * in the dataHash's "folderName" (the app's files folder without one). The listener hears on the
     * main thread; the answer's dataHash carries the saved file's "filePath" and "fileUri".
     */
    fun downloadFile(
        requestCode: Int,
        entityId: String?,
        fileType: String?,
        documentId: String?,
        fileName: String?,
        dataHash: HashMap<String, *>? = null,
        module: String? = "",
        additionalParams: String? = "",
    ) {
        val path = if (!module.isNullOrEmpty()) module else getRequestPath(requestCode)
        val suffix = if (documentId.isNullOrEmpty()) "" else "documents/$documentId"
        val url = APIUtil.buildApiUrl(path, entityId, additionalParams.orEmpty(), suffix)
        val name = fileName.orEmpty().let { if (!fileType.isNullOrEmpty() && fileType.startsWith(".") && !it.endsWith(fileType)) it + fileType else it }
        val folder = dataHash?.get("folderName")?.toString().orEmpty()
        val mainThread = Handler(Looper.getMainLooper())
        Thread {
            val holder = ResponseHolder()
            holder.dataHash = copyOf(dataHash) ?: HashMap()
            try {
                val saved = RequestHelper.downloadFile(url, name, folder)
                holder.path = saved.path
                holder.uri = saved.uri
                holder.dataHash?.put("filePath", saved.path.orEmpty())
                holder.dataHash?.put("fileUri", saved.uri?.toString().orEmpty())
                mainThread.post { networkCallback?.notifySuccessResponse(requestCode, holder) }
            } catch (e: Exception) {
                holder.errorCode = (e as? ZBAPIException)?.errorCode ?: -1
                holder.message = e.message ?: "Problem in connection please try again"
                mainThread.post { networkCallback?.notifyErrorResponse(requestCode, holder, FOREGROUND_REQUEST) }
            }
        }.start()
    }

    private fun send(
        method: Int,
        requestCode: Int,
        entityId: String?,
        additionalParams: String?,
        requestTag: String?,
        priority: Request.Priority?,
        urlPath: String?,
        dataHash: HashMap<String, *>?,
        module: String?,
        retryCount: Int,
    ) {
        val tag = if (requestTag.isNullOrEmpty()) FOREGROUND_REQUEST else requestTag
        val path = if (!module.isNullOrEmpty()) {
            getModuleSubPath(requestCode).let { sub -> if (sub.isEmpty()) module else "$module/$sub" }
        } else getRequestPathFor(requestCode, additionalParams.orEmpty())
        // A code with no path of its own is named whole by its urlPath.
        val url = if (path.isEmpty() && !urlPath.isNullOrEmpty()) APIUtil.buildApiUrl(urlPath, entityId, additionalParams.orEmpty())
        else APIUtil.buildApiUrl(path, entityId, additionalParams.orEmpty(), urlPath.orEmpty())
        val request = ApiRequest(method, url, requestCode, tag, priority ?: Request.Priority.NORMAL, dataHash)
        request.tag = tag
        request.setShouldCache(false)
        request.retryPolicy = DefaultRetryPolicy(TIMEOUT_MS, retryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        BaseAppDelegate.instance!!.requestQueue.add(request)
    }

    private fun notifySuccess(requestCode: Int, body: String, tag: String, dataHash: HashMap<String, *>?) {
        val holder = ResponseHolder()
        holder.jsonString = body
        holder.dataHash = copyOf(dataHash)
        val json = try { JSONObject(body) } catch (e: Exception) { null }
        if (json == null) {
            holder.errorCode = -1
            holder.message = "Unable to parse. Please try again."
            networkCallback?.notifyErrorResponse(requestCode, holder, tag)
            return
        }
        val code = json.optInt("code", 0)
        if (code != 0) {
            holder.errorCode = code
            holder.message = json.optString("message")
            networkCallback?.notifyErrorResponse(requestCode, holder, tag)
        } else {
            holder.errorCode = 0
            holder.message = json.optString("message")
            networkCallback?.notifySuccessResponse(requestCode, holder)
        }
    }

    private fun notifyError(requestCode: Int, error: VolleyError, tag: String, dataHash: HashMap<String, *>?) {
        val holder = ResponseHolder()
        holder.dataHash = copyOf(dataHash)
        val body = error.networkResponse?.data?.let { String(it, Charsets.UTF_8) }
        val json = try { body?.let { JSONObject(it) } } catch (e: Exception) { null }
        holder.jsonString = body
        if (json != null) {
            holder.errorCode = json.optInt("code", error.networkResponse?.statusCode ?: -1)
            holder.message = json.optString("message")
        } else {
            holder.errorCode = error.networkResponse?.statusCode ?: -1
            holder.message = error.message ?: "Problem in connection please try again"
        }
        networkCallback?.notifyErrorResponse(requestCode, holder, tag)
    }

    /** The local files a request's dataHash hands for upload under "docPath" (one path or a list). */
    private fun filesOf(dataHash: HashMap<String, *>?): List<File> =
        when (val docPath = dataHash?.get("docPath")) {
            is Collection<*> -> docPath.mapNotNull { it?.toString() }
            null -> emptyList()
            else -> listOf(docPath.toString())
        }.map { File(it) }

    @Suppress("UNCHECKED_CAST")
    private fun copyOf(dataHash: HashMap<String, *>?): HashMap<String, Any>? = dataHash?.let { HashMap(it as Map<String, Any>) }

    /** One API call: the auth headers, the multipart JSONString body for POST and PUT. */
    private inner class ApiRequest(
        method: Int,
        url: String,
        private val requestCode: Int,
        private val requestTag: String,
        private val requestPriority: Request.Priority,
        private val dataHash: HashMap<String, *>?,
    ) : Request<String>(method, url, Response.ErrorListener { notifyError(requestCode, it, requestTag, dataHash) }) {

        private val body: Pair<ByteArray, String>? =
            if (method == Method.POST || method == Method.PUT) {
                val json = dataHash?.get("json")?.toString().orEmpty()
                val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("JSONString", json).apply {
                    // each field the caller hands in "form_data" as a part of its own (a list's values joined by commas)
                    (dataHash?.get("form_data") as? Map<*, *>)?.forEach { (name, value) ->
                        if (value != null) addFormDataPart(name.toString(), if (value is Collection<*>) value.joinToString(",") else value.toString())
                    }
                    // each local file the caller hands (docPath) under the name it gives (keyToUploadDocument)
                    val key = dataHash?.get("keyToUploadDocument")?.toString().orEmpty()
                    filesOf(dataHash).forEach { addPart(CoreAPIUtil.createFilePart(it, key)) }
                }.build()
                Buffer().also { requestBody.writeTo(it) }.readByteArray() to requestBody.contentType().toString()
            } else null

        override fun getHeaders(): MutableMap<String, String> = AccessTokenUtil.getAuthHeaders(mContext)

        override fun getPriority(): Priority = requestPriority

        override fun getBodyContentType(): String = body?.second ?: super.getBodyContentType()

        override fun getBody(): ByteArray? = body?.first ?: super.getBody()

        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            val charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"))
            val body = String(response.data, charset)
            // stored here, on the queue's network thread (the databases refuse the main thread), before the answer is delivered
            runCatching { JSONObject(body) }.getOrNull()?.takeIf { it.optInt("code", 0) == 0 }?.let { persistResponse(requestCode, it, dataHash) }
            return Response.success(body, HttpHeaderParser.parseCacheHeaders(response))
        }

        override fun deliverResponse(response: String) {
            notifySuccess(requestCode, response, requestTag, dataHash)
        }
    }

    companion object {
        const val FOREGROUND_REQUEST = "FOREGROUND_REQUEST"
        private const val TIMEOUT_MS = 25000

        /** The dataHash entries a list request sends, with the query parameter each goes under. */
        private val LIST_QUERY_KEYS = listOf("filter_by" to "filter_by", "sort_column" to "sort_column", "sort_order" to "sort_order", "search_query" to "search_text")

        // The static forms below are the controller's methods as compiled calls reach them: the
        // controller first, and last the mask of the arguments left at their defaults, which the
        // nulls passed for them already stand for.

        /** [sendGETRequest] in the static form callers use. */
        @JvmStatic
        fun sendGetRequest(
            controller: ApiRequestHelper,
            requestCode: Int,
            entityId: String? = "",
            additionalParams: String? = "",
            requestTag: String? = FOREGROUND_REQUEST,
            priority: Request.Priority? = Request.Priority.NORMAL,
            urlPath: String? = "",
            dataHash: HashMap<String, *>? = null,
            module: String? = "",
            defaultMask: Int = 0,
        ) = controller.sendGETRequest(requestCode, entityId, additionalParams, requestTag, priority, urlPath, dataHash, module)

        /** [sendRequest] in the static form callers use. */
        @JvmStatic
        fun sendRequest(
            controller: ApiRequestHelper,
            requestCode: Int,
            entityId: String? = "",
            additionalParams: String? = "",
            requestTag: String? = FOREGROUND_REQUEST,
            priority: Request.Priority? = Request.Priority.NORMAL,
            urlPath: String? = "",
            dataHash: HashMap<String, *>? = null,
            module: String? = "",
            defaultMask: Int = 0,
        ) = controller.sendRequest(requestCode, entityId, additionalParams, requestTag, priority, urlPath, dataHash, module)

        /** [sendPOSTRequest] in the static form callers use. */
        @JvmStatic
        fun sendPostRequest(
            controller: ApiRequestHelper,
            requestCode: Int,
            entityId: String? = "",
            additionalParams: String? = "",
            requestTag: String? = FOREGROUND_REQUEST,
            priority: Request.Priority? = Request.Priority.NORMAL,
            urlPath: String? = "",
            dataHash: HashMap<String, *>? = null,
            module: String? = "",
            defaultMask: Int = 0,
        ) = controller.sendPOSTRequest(requestCode, entityId, additionalParams, requestTag, priority, urlPath, dataHash, module)

        /** [sendPUTRequest] in the static form callers use. */
        @JvmStatic
        fun sendPutRequest(
            controller: ApiRequestHelper,
            requestCode: Int,
            entityId: String? = "",
            additionalParams: String? = "",
            requestTag: String? = FOREGROUND_REQUEST,
            priority: Request.Priority? = Request.Priority.NORMAL,
            urlPath: String? = "",
            dataHash: HashMap<String, *>? = null,
            module: String? = "",
            defaultMask: Int = 0,
        ) = controller.sendPUTRequest(requestCode, entityId, additionalParams, requestTag, priority, urlPath, dataHash, module)

        /** [sendDELETERequest] in the static form callers use. */
        @JvmStatic
        fun sendDeleteRequest(
            controller: ApiRequestHelper,
            requestCode: Int,
            entityId: String? = "",
            additionalParams: String? = "",
            requestTag: String? = FOREGROUND_REQUEST,
            priority: Request.Priority? = Request.Priority.NORMAL,
            urlPath: String? = "",
            dataHash: HashMap<String, *>? = null,
            module: String? = "",
            defaultMask: Int = 0,
        ) = controller.sendDELETERequest(requestCode, entityId, additionalParams, requestTag, priority, urlPath, dataHash, module)

        /** [downloadFile] in the static form callers use. */
        @JvmStatic
        fun downloadFile(
            controller: ApiRequestHelper,
            requestCode: Int,
            entityId: String?,
            fileType: String?,
            documentId: String?,
            fileName: String?,
            dataHash: HashMap<String, *>? = null,
            module: String? = "",
            additionalParams: String? = "",
            defaultMask: Int = 0,
        ) = controller.downloadFile(requestCode, entityId, fileType, documentId, fileName, dataHash, module, additionalParams)

        /** A GET by request code, with extra query parameters and an entity id. */
        @JvmStatic
        fun request(
            apiRequestController: ApiRequestHelper,
            requestType: Int,
            optionalParams: String? = "",
            id: String? = "",
        ) = apiRequestController.sendGETRequest(requestType, id, optionalParams)
    }
}
