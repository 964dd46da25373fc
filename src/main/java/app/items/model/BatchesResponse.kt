/*
 * Gson model for a page of batch strings and its paging context; setters are private, so outside
 * code can only read them.
 */
package app.items.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext

class BatchesResponse {
    @SerializedName("batches")
    var batches: List<String>? = null
        private set
    @SerializedName("page_context")
    var pageContext: PageContext? = null
        private set
}
