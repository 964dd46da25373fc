/*
 * Holds sort settings read by Gson: the column and order to sort by, the is_sortable flag and a
 * key/value pair. is_sortable stays false when its key is absent.
 */
package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SortDetails : Serializable {

    @SerializedName("sort_column")
    var sortColumn: String? = null

    @SerializedName("sort_order")
    var sortOrder: String? = null

    @SerializedName("is_sortable")
    var is_sortable: Boolean = false

    @SerializedName("key")
    var key: String? = null

    @SerializedName("value")
    var value: String? = null
}
