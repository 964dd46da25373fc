/*
 * Builds OkHttp request pieces for API calls: a header set with a fixed source tag, the
 * access-token headers and, for some apps, an organization id header; a multipart file part; and a
 * JSON form body. getApiHeader blocks its calling thread while the tokens are fetched.
 */
package com.zoho.finance.core.util

import android.content.Context
import com.zoho.finance.util.DensityUtils
import com.zoho.util.AccessTokenUtil
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

object CoreAPIUtil {
    fun getApiHeader(context: Context): Headers {
        // runBlocking lets this plain function call the suspending token lookup, so the caller's
        // thread waits until it returns.
        val headerTokens = runBlocking {
            AccessTokenUtil.getHeaderTokens(context)
        }
        val headerBuilder = Headers.Builder()
        headerBuilder.add("X-ZB-SOURCE", "zbandroid")
        // Headers.Builder.add appends rather than replaces, so each token entry becomes its own
        // header line.
        for ((key, value) in headerTokens.entries) {
            headerBuilder.add(key, value)
        }

        // Apps outside this list send the organization id in an app-specific header
        if (AppConstants.appPackageName != "com.zoho.books" &&
            AppConstants.appPackageName != "com.zoho.invoice" &&
            AppConstants.appPackageName != "com.zoho.zsm" &&
            AppConstants.appPackageName != "com.zoho.vikra.seller" &&
            AppConstants.appPackageName != "com.zoho.procurement" &&
            AppConstants.appPackageName != "com.zoho.erp.finance" &&
            AppConstants.appPackageName != "com.zoho.erp.retail"
        ) {
            val orgHeader: String
            val orgId: String

            // Only the inventory and commerce packages map to a header name; for example,
            // com.zoho.inventory sends X-com-zoho-inventory-organizationid with the org id, and
            // every other package falls through to else.
            when {
                AppConstants.appPackageName == "com.zoho.inventory" -> {
                    orgHeader = "X-com-zoho-inventory-organizationid"
                    orgId = DensityUtils.getOrganizationId()
                }
                AppConstants.appPackageName == "com.zoho.commerce" -> {
                    orgHeader = "X-com-zoho-store-organizationid"
                    orgId = DensityUtils.getOrganizationId()
                }
                else -> {
                    orgHeader = ""
                    orgId = DensityUtils.getOrganizationId()
                }
            }
            // An empty name means no header is sent; OkHttp rejects an empty header name, so this
            // check is required.
            if (orgHeader.isNotEmpty()) {
                headerBuilder.add(orgHeader, orgId)
            }
        }
        return headerBuilder.build()
    }

    /**
     * asRequestBody() sends the whole file with no media type, and the file's own name becomes the
     * filename of form field sParam.
     */
    fun createFilePart(file: File, sParam: String): MultipartBody.Part {
        val requestFile: RequestBody = file.asRequestBody()
        val fileName = file.name
        return MultipartBody.Part.createFormData(sParam, fileName, requestFile)
    }


    /**
     * Creates a RequestBody from a JSON string for use in multipart requests.
     */
    fun createJsonBody(jsonString: String): RequestBody {
        // A one-part form holding the JSONString field is written into memory and rewrapped as
        // bytes under the multipart content type, which carries the boundary, giving a
        // fixed-length body.
        val multipartBody = okhttp3.MultipartBody.Builder()
            .setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("JSONString", jsonString)
            .build()

        val buffer = Buffer()
        multipartBody.writeTo(buffer)
        val bytes = buffer.readByteArray(buffer.size)
        return bytes.toRequestBody(multipartBody.contentType())
    }
}
