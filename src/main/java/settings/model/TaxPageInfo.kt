/*
 * Gson model that pairs a list of tax strings with a page context; both fields stay null when
 * absent.
 */
package settings.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext

class TaxPageInfo {

    @SerializedName("taxes")
    val taxes: ArrayList<String>? = null

    @SerializedName("page_context")
    val pageContext: PageContext? = null
}
