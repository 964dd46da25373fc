package com.zoho.invoice.model.expense

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A vehicle from the expense preferences, whose settings a mileage expense takes on. */
class Vehicle : Serializable {
    @SerializedName("vehicle_id")
    var vehicle_id: String? = null

    @SerializedName("vehicle_type")
    var vehicle_type: String? = null

    @SerializedName("fuel_type")
    var fuel_type: String? = null

    @SerializedName("charging_type")
    var charging_type: String? = null
}
