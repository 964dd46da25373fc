/*
 * Gson reads the list of custom fields from "custom_fields"; it stays null when that key is
 * missing.
 */
package com.zoho.invoice.model.contact

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import java.io.Serializable

class ContactEditPage : Serializable {
    @SerializedName("custom_fields")
    var custom_fields: ArrayList<CustomField>? = null
}
