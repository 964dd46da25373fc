package com.zoho.invoice.util

import android.content.Context
import android.util.Log
import com.zoho.finance.util.AttachmentUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

/** Code used for failures that never reached the server (no network, timeouts). */
const val NETWORK_ERROR_CODE = -1

/**
 * Runs an API call on [dispatcher] and wraps its outcome: the body as [ApiResult.Success], or an
 * [ApiResult.Failure] with the server's "code" and "message" (from the error body when it has
 * them, else the HTTP status) or, for I/O errors, [NETWORK_ERROR_CODE].
 */
suspend fun <T> executeApiCall(dispatcher: CoroutineDispatcher, block: suspend () -> T): ApiResult<T> =
    withContext(dispatcher) {
        try {
            ApiResult.Success(block())
        } catch (e: HttpException) {
            val body = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
            val json = body?.let { runCatching { JSONObject(it) }.getOrNull() }
            ApiResult.Failure(
                json?.optInt("code", e.code()) ?: e.code(),
                json?.optString("message")?.takeIf { it.isNotEmpty() } ?: e.message(),
                null
            )
        } catch (e: IOException) {
            ApiResult.Failure(NETWORK_ERROR_CODE, e.message.orEmpty(), null)
        }
    }

suspend fun <T> callApi(dispatcher: CoroutineDispatcher, block: suspend () -> T): ApiResult<T> = executeApiCall(dispatcher, block)

suspend fun <T> callOnDispatcher(dispatcher: CoroutineDispatcher, block: suspend () -> T): ApiResult<T> = executeApiCall(dispatcher, block)

suspend fun <T> CoroutineDispatcher.safeApiCall(block: suspend () -> T): ApiResult<T> = executeApiCall(this, block)

/**
 * Saves a downloaded file ([apiResponse] of a file request) as [fileName] in [folderName] of the
 * app's storage. [action], [appName] and [headerParams] describe the request for the log only.
 */
fun saveResponse(
    context: Context,
    apiResponse: ApiResult<ResponseBody?>,
    fileName: String,
    action: String,
    folderName: String?,
    appName: String,
    headerParams: Map<String, String>?,
): LoadResult = when (apiResponse) {
    is ApiResult.Failure -> {
        Log.w("saveResponse", "$appName $action $headerParams failed: ${apiResponse.code} ${apiResponse.errorMessage}")
        LoadResult.Error(apiResponse.errorMessage)
    }
    is ApiResult.Success -> {
        val (uri, path) = AttachmentUtils.saveStreamToFile(folderName, fileName, context, apiResponse.value?.byteStream())
        if (path == null) LoadResult.Error("") else LoadResult.Success(uri, path)
    }
}
