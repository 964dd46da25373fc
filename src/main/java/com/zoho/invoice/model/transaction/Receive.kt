/*
 * Carries only a receive's id, read from receive_id.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Receive : Serializable {
    @SerializedName("receive_id")
    var receive_id: String? = null
}
