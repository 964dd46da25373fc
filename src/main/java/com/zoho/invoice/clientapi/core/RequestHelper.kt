/*
 * Sends the app's HTTPS API calls and turns their JSON replies into ResponseHolder objects. The
 * get, post, put and delete helpers all run through executeRequest. In demo mode it takes a canned
 * reply; otherwise it calls sendHttpRequest. It then parses the reply with the caller's handler
 * and throws when the parsed error code is nonzero. sendHttpRequest keeps the connection, boundary
 * and writer of each request in MultipartWriter's shared fields. downloadFile streams a file
 * straight to disk, and the parse helpers build Gson with expense deserializers.
 */
package com.zoho.invoice.clientapi.core

import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.zoho.invoice.adapters.TransactionExpenseDetailsJsonDeserializer
import com.zoho.invoice.adapters.TransactionExpenseEditPageJsonDeserializer
import com.zoho.invoice.clientapi.common.HandlerException
import com.zoho.invoice.clientapi.common.ZBAPIException
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.model.expense.ExpenseMEditpageModel
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.util.DemoModeState
import com.zoho.finance.util.AttachmentUtils
import parser.ResponseCallback
import parser.ResponseParser
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import org.json.JSONObject

abstract class RequestHelper {

    companion object {

        /**
         * The verb helpers pass no extra parameter and no files; get and delete also send no body.
         */
        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun getResource(resourceUrl: String, handler: ResponseParser): ResponseHolder =
            executeRequest(resourceUrl, handler, "get", "", "", null)

        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun postResource(resourceUrl: String, handler: ResponseParser, json: String): ResponseHolder =
            executeRequest(resourceUrl, handler, "post", "", json, null)

        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun putResource(resourceUrl: String, handler: ResponseParser, json: String): ResponseHolder =
            executeRequest(resourceUrl, handler, "put", "", json, null)

        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun deleteResource(resourceUrl: String, handler: ResponseCallback): ResponseHolder =
            executeRequest(resourceUrl, handler, "delete", "", "", null)

        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun downloadFile(rawUrl: String, fileName: String, destinationFolder: String): ResponseHolder {
            var cleanFileName = fileName
            var message = ""
            var errorCode = 0
            // Keeps only the text after the last slash, so "a/b/c.pdf" is saved as "c.pdf".
            if (fileName.contains("/")) {
                cleanFileName = fileName.substringAfterLast("/", "")
            }
            val url = URL(rawUrl)
            val conn = InvoiceUtil.openAuthenticatedConnection(url)
            val input = try {
                errorCode = 0
                BufferedInputStream(conn.inputStream)
            } catch (e: IOException) {
                val errorStream = BufferedInputStream(conn.errorStream)
                val reader = BufferedReader(InputStreamReader(errorStream, "UTF-8"))
                val json = JSONObject(reader.readLine())
                message = json.getString("message")
                errorCode = json.getInt("code")
                // The error stream becomes input so the finally block below closes it too.
                errorStream
            }
            try {
                // A non-empty server message stops the download before anything is written to
                // disk.
                if (message.isNotEmpty()) {
                    throw ZBAPIException(errorCode, message, null)
                }
                // saveStreamToFile returns a pair, split here into the saved uri and path.
                val (savedUri, savedPath) = AttachmentUtils.saveStreamToFile(destinationFolder, cleanFileName, InvoiceUtil.getAppContext(), input)
                return ResponseHolder().apply { path = savedPath; uri = savedUri }
            } finally {
                input.close()
                // Disconnects once the stream has been written to disk or the download has failed.
                conn.disconnect()
            }
        }

        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun executeRequest(
            resourceUrl: String,
            handler: ResponseParser,
            method: String,
            extraParam: String,
            data: String,
            files: ArrayList<String>?
        ): ResponseHolder {
            // Demo mode serves a canned reply keyed by the URL instead of using the network.
            val holder: ResponseHolder = try {
                val response: String =
                    if (DemoModeState.isEnabled(ZIAppDelegate.instance!!.applicationContext)) {
                        DemoModeState.getResponse(ZIAppDelegate.instance!!.applicationContext, resourceUrl)
                    } else {
                        sendHttpRequest(resourceUrl, data, "", "", files, method, extraParam)
                    }
                handler.parse(JSONObject(response))
            } catch (e: IOException) {
                // I/O messages containing "unavailable" reach the caller unchanged; every other
                // I/O failure gets one generic message.
                if (e.message?.contains("unavailable") == true) {
                    throw HandlerException(e.message)
                }
                throw HandlerException("Problem in connection please try again")
            } catch (e: JSONException) {
                // The parser's own message is replaced with a fixed one.
                throw JSONException("Unable to parse. Please try again.")
            }
            // A nonzero parsed error code becomes a ZBAPIException that carries the error info
            // array.
            if (holder.getErrorCode() != 0) {
                throw ZBAPIException(holder.getErrorCode(), holder.getMessage(), holder.getErrorInfoArray())
            }
            return holder
        }

        /**
         * Applies the same nonzero rule as executeRequest to values the caller already holds.
         */
        fun checkErrorCode(errorCode: Int, message: String, errorInfoArray: Array<String>?) {
            if (errorCode != 0) throw ZBAPIException(errorCode, message, errorInfoArray)
        }

        @Deprecated("")
        fun buildApiUrl(url: String, suffix: String, additionalParams: String): String {
            val sb = StringBuilder("https://")
            if (ZInvoiceService.hasRegionPrefix) {
                sb.append(ZInvoiceService.regionPrefix).append("-")
            }
            sb.append(APIUtil.getApiPrefix(null))
            if (TextUtils.isEmpty(ZInvoiceService.domain)) {
                sb.append("zoho.com")
            } else {
                sb.append(ZInvoiceService.domain)
            }
            sb.append("/api/v3/").append(url).append(suffix)
                .append("?&organization_id=").append(ZInvoiceService.organizationId)
                .append(additionalParams)
            return sb.toString()
        }

        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun deleteById(url: String, id: String, handler: ResponseCallback) {
             // id is appended directly after url with no separator, so url must end where the id
             // belongs.
             deleteResource(buildApiUrl(url, id, ""), handler)
        }

        @Throws(IOException::class, ZBAPIException::class)
        fun sendHttpRequest(
            requestUrl: String,
            json: String,
            paramName: String,
            paramValue: String,
            fileList: ArrayList<String>?,
            method: String,
            filePart: String
        ): String {
            val context = ZIAppDelegate.instance!!.applicationContext
            // Checked here as well, so getRawResponse also honours demo mode.
            if (DemoModeState.isEnabled(context)) return DemoModeState.getResponse(context, requestUrl)
            // The boundary comes from the current time and is used both in the Content-Type header
            // and between the parts.
            MultipartWriter.boundary = "===" + System.currentTimeMillis() + "==="
            val url = URL(requestUrl)
            MultipartWriter.connection = url.openConnection() as HttpsURLConnection
            // All later settings apply to this authenticated connection.
            MultipartWriter.connection = InvoiceUtil.openAuthenticatedConnection(url)
            // 25-second connect timeout; no read timeout is set.
            MultipartWriter.connection.connectTimeout = 25000
            MultipartWriter.connection.setRequestProperty("X-ZB-SOURCE", "zbandroid")
            MultipartWriter.connection.useCaches = false
            MultipartWriter.connection.doInput = true
            when (method) {
                "post" -> {
                    MultipartWriter.connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=${MultipartWriter.boundary}")
                    MultipartWriter.connection.doOutput = true
                    // With no JSON the stream and writer are opened here, so the file parts and
                    // the closing boundary always have a writer.
                    if (!TextUtils.isEmpty(json)) MultipartWriter.addField("JSONString", json)
                    else {
                        MultipartWriter.outputStream = MultipartWriter.connection.outputStream
                        MultipartWriter.writer = PrintWriter(OutputStreamWriter(MultipartWriter.outputStream, "UTF-8"), true)
                    }
                    fileList?.forEach { MultipartWriter.addFile(File(it), filePart) }
                    if (!TextUtils.isEmpty(paramName)) MultipartWriter.addField(paramName, paramValue)
                    // "--boundary--" ends the multipart body; closing the writer flushes it before
                    // the response is read.
                    MultipartWriter.writer.append("--${MultipartWriter.boundary}--").append("\r\n")
                    MultipartWriter.writer.close()
                }
                "put" -> {
                    MultipartWriter.connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=${MultipartWriter.boundary}")
                    MultipartWriter.connection.requestMethod = "PUT"
                    MultipartWriter.connection.doOutput = true
                    if (!TextUtils.isEmpty(json)) MultipartWriter.addField("JSONString", json)
                    else {
                        MultipartWriter.outputStream = MultipartWriter.connection.outputStream
                        MultipartWriter.writer = PrintWriter(OutputStreamWriter(MultipartWriter.outputStream, "UTF-8"), true)
                    }
                    fileList?.forEach { MultipartWriter.addFile(File(it), filePart) }
                    if (!TextUtils.isEmpty(paramName)) MultipartWriter.addField(paramName, paramValue)
                    MultipartWriter.writer.append("--${MultipartWriter.boundary}--").append("\r\n")
                    MultipartWriter.writer.close()
                }
                "delete" -> MultipartWriter.connection.requestMethod = "DELETE"
                else -> MultipartWriter.connection.requestMethod = "GET"
            }
            // When the status is an error, inputStream throws, so the body is read from
            // errorStream and the JSON error still reaches the parser.
            val input: InputStream = try {
                BufferedInputStream(MultipartWriter.connection.inputStream)
            } catch (e: IOException) {
                BufferedInputStream(MultipartWriter.connection.errorStream)
            }
            val sb = StringBuilder()
            try {
                val reader = BufferedReader(InputStreamReader(input, "UTF-8"))
                var line = reader.readLine()
                // Lines are joined without separators, which leaves a JSON body intact.
                while (line != null) { sb.append(line); line = reader.readLine() }
            } finally {
                input.close()
                // The connection is closed whether reading succeeded or failed.
                MultipartWriter.connection.disconnect()
            }
            return sb.toString()
        }

        @Throws(IOException::class, ZBAPIException::class)
        fun getRawResponse(requestUrl: String): String =
            sendHttpRequest(requestUrl, "", "", "", null, "get", "")

        @Throws(JsonSyntaxException::class)
        fun parseExpenseDetails(productId: Int, json: String): Any? =
            GsonBuilder()
                .registerTypeAdapter(ExpenseMEditpageModel::class.java, TransactionExpenseDetailsJsonDeserializer(productId))
                .create()
                .fromJson(json, ExpenseMEditpageModel::class.java)

        @Throws(JsonSyntaxException::class)
        fun parseExpenseEditPage(productId: Int, json: String): Any? =
            GsonBuilder()
                .registerTypeAdapter(ExpenseMEditpageModel::class.java, TransactionExpenseEditPageJsonDeserializer(productId))
                .create()
                .fromJson(json, ExpenseMEditpageModel::class.java)
    }
}
