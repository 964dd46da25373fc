/*
 * Gson fills this from a custom-field edit response: the field being edited, and the data types
 * that may hold personal data. Either stays null when its key is missing.
 */
package com.zoho.invoice.model.preference

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.settings.misc.CustomField
import java.io.Serializable

class CustomFieldEditpage : Serializable {
    @SerializedName("pii_supported_data_types")
    var pii_supported_data_types: ArrayList<PiiSupportedDataType>? = null

    @SerializedName("custom_field")
    var customField: CustomField? = null

    /** A data type that can hold personal data, with its display name. */
    class PiiSupportedDataType : Serializable {
        @SerializedName("data_type")
        var data_type: String? = null

        @SerializedName("data_type_formatted")
        var data_type_formatted: String? = null
    }
}
