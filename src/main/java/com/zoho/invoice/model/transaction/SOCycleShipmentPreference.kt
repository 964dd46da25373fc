/*
 * The shipment preference inside the sales order cycle setting: whether shipments are delivered,
 * and the default carrier. SOCyclePreference writes both into its request body.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SOCycleShipmentPreference : Serializable {
    @SerializedName("deliver_shipments")
    var deliver_shipments: Boolean = false

    @SerializedName("default_carrier")
    var default_carrier: String? = null
}
