/*
 * Describes one field's settings as parsed from JSON: its name, its display name, and whether it
 * is active, mandatory and shown in every PDF. A missing flag reads false.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EntityFields : Serializable {

    @SerializedName("field_name")
    var field_name: String? = null

    @SerializedName("field_name_formatted")
    var field_name_formatted: String? = null

    @SerializedName("is_active")
    var is_active: Boolean = false

    @SerializedName("is_mandatory")
    var is_mandatory: Boolean = false

    @SerializedName("show_in_all_pdf")
    var show_in_all_pdf: Boolean = false
}
