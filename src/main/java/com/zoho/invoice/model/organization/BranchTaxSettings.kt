package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BranchTaxSettings : Serializable {

    @SerializedName("is_registered_for_composite_scheme")
    var is_registered_for_composite_scheme: Boolean = false
}
