package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomField : Serializable {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("data_type")
    var data_type: String? = null

    @SerializedName("customfield_id")
    var customfield_id: String? = null

    @SerializedName("show_on_pdf")
    var show_on_pdf: Boolean = false

    @SerializedName("is_mandatory")
    var is_mandatory: Boolean = false

    @SerializedName("autonumber_suffix")
    var autonumber_suffix: String? = null

    @SerializedName("autonumber_start")
    var autonumber_start: String? = null

    @SerializedName("autonumber_prefix")
    var autonumber_prefix: String? = null

    @SerializedName("pii_type")
    var pii_type: String? = null

    @SerializedName("is_basecurrency_amount")
    var is_basecurrency_amount: Boolean = false

    @SerializedName("is_active")
    var isActive: Boolean = false

    @SerializedName("field_name")
    var fieldName: String? = null

    @SerializedName("entity")
    var entity: String? = null
}
