package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DateFormatList : Serializable {

    @SerializedName("field_separator")
    var field_separator: String? = null

    @SerializedName("date_formats")
    var date_formats: String? = null
}
