/*
 * Gson reads a contact's details from the "contact" key; the field stays null without it.
 */
package com.zoho.invoice.model.contact

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContactDetailsObj : Serializable {
    @SerializedName("contact")
    var contact: ContactDetails? = null
}
