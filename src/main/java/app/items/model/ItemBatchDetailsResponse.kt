/*
 * Gson model for a page of batch details, read from the lot_details key, with paging context;
 * either field stays null when its key is absent.
 */
package app.items.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.transaction.PageContext

class ItemBatchDetailsResponse {
    @SerializedName("lot_details")
    var lotDetails: ArrayList<BatchDetails>? = null
        private set
    @SerializedName("page_context")
    var pageContext: PageContext? = null
        private set
}
