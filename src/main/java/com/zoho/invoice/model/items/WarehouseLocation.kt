package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WarehouseLocation : Serializable {
    @SerializedName("location_name")
    var locationName: String? = null

    @SerializedName("location_id")
    var locationId: String? = null

    @SerializedName("is_storage_location_enabled")
    var isStorageLocationEnabled: Boolean = false

    @SerializedName("location_actual_available_stock_formatted")
    var locationActualAvailableStockFormatted: String? = null
}
