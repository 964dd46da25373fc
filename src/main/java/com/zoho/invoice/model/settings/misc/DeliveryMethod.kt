/*
 * Gson model of one delivery method: its id and name, both nullable strings left null when absent.
 */
package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeliveryMethod : Serializable {

    @SerializedName("delivery_method_id")
    var delivery_method_id: String? = null

    @SerializedName("delivery_method")
    var delivery_method: String? = null
}
