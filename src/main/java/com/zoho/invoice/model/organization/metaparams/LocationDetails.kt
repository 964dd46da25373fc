package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LocationDetails : Serializable {

    @SerializedName("location_id")
    var location_id: String? = null

    @SerializedName("location_name")
    var location_name: String? = null

    @SerializedName("is_user_default_location")
    var is_user_default_location: Boolean = false

    @SerializedName("tax_settings_id")
    var tax_settings_id: String? = null
}
