package com.zoho.invoice.model.creditRetainers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Invoices : Serializable {
    @SerializedName("location_name")
    var location_name: String? = null
}
