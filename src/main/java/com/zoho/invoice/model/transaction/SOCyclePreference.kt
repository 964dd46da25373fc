package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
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

    /** How the cycle last ran for this order: "not_triggered", "failed" and so on. */
    @SerializedName("socycle_status")
    var socycle_status: String? = null

    /**
     * The body of the sales order cycle setting: what may be created from a confirmed order and,
     * when one is set, the shipment preference (deliver shipments, default carrier).
     */
    fun constructSOPreferenceJSON(): String {
        val json = JSONObject()
        json.put("can_create_invoice", can_create_invoice)
        json.put("can_create_package", can_create_package)
        json.put("can_create_shipment", can_create_shipment)
        shipment_preference?.let {
            val shipment = JSONObject()
            shipment.put("deliver_shipments", it.deliver_shipments)
            shipment.put("default_carrier", it.default_carrier)
            json.put("shipment_preference", shipment)
        }
        return json.toString()
    }
}
