/*
 * Gson model for a page of serial number strings with its paging context; setters are private, so
 * both are read-only outside the class.
 */
package app.items.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext

class SerialNumbersResponse {
    @SerializedName("serial_numbers") var serialNumbers: List<String>? = null
        private set
    @SerializedName("page_context") var pageContext: PageContext? = null
        private set
}
