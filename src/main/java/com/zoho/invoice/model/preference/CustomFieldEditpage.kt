package com.zoho.invoice.model.preference

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.settings.misc.CustomField
import java.io.Serializable

class CustomFieldEditpage : Serializable {
    @SerializedName("pii_supported_data_types")
    var pii_supported_data_types: String? = null

    @SerializedName("custom_field")
    var customField: CustomField? = null
}
