package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SOCyclePreference : Serializable {
    @SerializedName("shipment_preference")
    var shipment_preference: SOCycleShipmentPreference? = null

    @SerializedName("can_create_shipment")
    var can_create_shipment: Boolean = false

    @SerializedName("can_create_package")
    var can_create_package: Boolean = false

    @SerializedName("can_create_invoice")
    var can_create_invoice: Boolean = false

    @SerializedName("is_feature_enabled")
    var is_feature_enabled: Boolean = false
}
