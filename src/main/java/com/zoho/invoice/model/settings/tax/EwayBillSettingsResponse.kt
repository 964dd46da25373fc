/*
 * Wraps the e-way bill settings Gson reads from a response's "settings" key.
 */
package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EwayBillSettingsResponse : Serializable {
    @SerializedName("settings")
    var settings: EwayBillSettings? = null
}
