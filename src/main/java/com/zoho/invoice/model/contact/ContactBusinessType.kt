/*
 * A value and label pair for one contact business type, both nullable.
 */
package com.zoho.invoice.model.contact

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContactBusinessType : Serializable {

    @SerializedName("value")
    var value: String? = null

    @SerializedName("label")
    var label: String? = null
}
