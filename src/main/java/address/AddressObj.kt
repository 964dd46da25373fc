/*
 * Gson-mapped response holder: each property reads the JSON key named in its SerializedName, and
 * every field defaults to null, so an absent key leaves it null.
 */
package address

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.transaction.PageContext

import java.util.ArrayList

data class AddressObj(
    @SerializedName("addresses")
    val addresses: ArrayList<AddressCache>? = null,
    @SerializedName("address_info")
    val address_info: Address? = null,
    @SerializedName("page_context")
    val pageContext: PageContext? = null,
    @SerializedName("message")
    val message: String? = null
)
