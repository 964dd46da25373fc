/*
 * Gson model for a single contact reply, holding a message string and the contact.
 */
package retail.model

import com.google.gson.annotations.SerializedName
import common.data.model.customer.RetailCustomer

class CustomerContactResponse (

        @SerializedName("message")
        val message : String? = null,

        @SerializedName("contact")
        val contact : RetailCustomer?  = null

)
