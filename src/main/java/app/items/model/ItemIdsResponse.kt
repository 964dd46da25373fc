/*
 * Gson model for a page of item strings from the items key plus paging context; both stay null if
 * their keys are absent.
 */
package app.items.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext

class ItemIdsResponse {
    @SerializedName("items") var items: ArrayList<String>? = null
        private set
    @SerializedName("page_context") var pageContext: PageContext? = null
        private set
}
