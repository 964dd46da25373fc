/*
 * Lists the contact persons an SMS notification goes to. The list is null when contact_persons is
 * absent.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.contact.ContactPerson
import java.io.Serializable

class SmsNotifyDetails : Serializable {

    @SerializedName("contact_persons")
    var contact_persons: ArrayList<ContactPerson>? = null
}
