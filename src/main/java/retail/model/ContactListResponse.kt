/*
 * Gson model for a paged contact list: contacts holds the customers and page_context carries the
 * paging details.
 */
package retail.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import common.data.model.customer.RetailCustomer
import java.util.ArrayList

class ContactListResponse (

        @SerializedName("contacts")
        val contacts : ArrayList<RetailCustomer>? = null,

        @SerializedName("page_context")
        val pageContext : PageContext?  = null

)
