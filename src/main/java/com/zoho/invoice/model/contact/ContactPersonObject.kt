package com.zoho.invoice.model.contact

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer for one contact person. */
class ContactPersonObject : Serializable {
    @SerializedName("contact_person")
    var contact_person: ContactPerson? = null
}
