package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "page_context" block of a list response: which page was returned and whether more follow.
 */
class PageContext : Serializable {
    @SerializedName("page")
    var page: Int = 0

    @SerializedName("per_page")
    var per_page: Int = 0

    @SerializedName("has_more_page")
    var has_more_page: Boolean = false

    @SerializedName("total")
    var total: Int = 0

    @SerializedName("total_pages")
    var totalPages: Int = 0

    /** On the inventory counting list: how many items are still to be counted. */
    @SerializedName("no_of_items_counting")
    var no_of_items_counting: String? = null
}
