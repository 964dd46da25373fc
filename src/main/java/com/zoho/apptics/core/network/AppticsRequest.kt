/*
 * Builds an immutable request description for the API. Builder collects a relative path, optional
 * headers, query parameters, body and multipart file. build() appends the encoded query string to
 * that path, prefixes the configured API domain and wraps the result in AppticsRequest.
 */
package com.zoho.apptics.core.network

import com.zoho.apptics.core.UtilsKt
import com.zoho.apptics.core.di.AppticsCoreGraph
import java.io.File
import java.net.URL
import java.net.URLEncoder

class AppticsRequest internal constructor(
    val url: URL,
    val headers: HashMap<String, String>?,
    val body: String?,
    val multipart: AppticsMultiPartFormData?
) {
    data class Builder(
        var url: String,
        var headers: HashMap<String, String>? = null,
        var queryParams: HashMap<String, String>? = null,
        var body:String? = null,
        var multipart: AppticsMultiPartFormData? = null
    ) {

        fun build() : AppticsRequest{
            queryParams?.let {
                url+="?"
                // Keys go in as-is and values are form-encoded, with "&" between entries but not
                // after the last; {q: "a b"} turns "/x" into "/x?q=a+b".
                it.onEachIndexed { index, param ->
                    url += param.key+"="+ URLEncoder.encode(param.value)
                    if(index != it.size-1) url +="&"
                }
            }
            AppticsCoreGraph.getContext()
            // The path is joined straight onto the domain with no separator added.
            val fullUrl = URL("${UtilsKt.getAppticsConfig().getApiDomain()}$url")
            return AppticsRequest(fullUrl, headers, body, multipart)
        }
    }

    data class AppticsMultiPartFormData(
        val name:String,
        val fileName: String,
        val contentType:String,
        val file: File
    )
}
