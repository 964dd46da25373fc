/*
 * Gson model for a page of item list entries from the items key plus paging context; setters are
 * private, so both are read-only outside.
 */
package app.items.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import item.data.model.ItemListDetails

class ItemListResponse {
    @SerializedName("items")
    var items: ArrayList<ItemListDetails>? = null
        private set
    @SerializedName("page_context") var pageContext: PageContext? = null
        private set
}
