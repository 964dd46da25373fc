package tm

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.modules.taxes.model.Tax

/**
 * A page of the taxes list; both parts stay null when the answer leaves their key out.
 */
class ApiResponse {
    @SerializedName("taxes")
    private val taxes: ArrayList<Tax>? = null

    @SerializedName("page_context")
    private val pageContext: PageContext? = null

    fun getTaxes(): ArrayList<Tax>? = taxes

    fun getPageContext(): PageContext? = pageContext
}
