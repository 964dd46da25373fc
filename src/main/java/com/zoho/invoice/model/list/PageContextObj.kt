/*
 * Wraps only the PageContext found under the "page_context" key of a response.
 */
package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

class PageContextObj : Serializable {
    @SerializedName("page_context")
    var page_context: PageContext? = null
}
