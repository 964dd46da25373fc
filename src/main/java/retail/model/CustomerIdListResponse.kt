/*
 * Gson model for a paged list of customer IDs held as plain strings, with paging details under
 * page_context.
 */
package retail.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.util.ArrayList

class CustomerIdListResponse (
    @SerializedName("customers")
    val customers : ArrayList<String>? = null,
    @SerializedName("page_context")
    val pageContext : PageContext?  = null
)
