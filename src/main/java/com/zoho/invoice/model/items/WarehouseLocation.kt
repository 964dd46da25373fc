package com.zoho.invoice.model.items

import com.zoho.invoice.model.items.dorveDex.StorageDetails
import com.zoho.invoice.model.items.dorveDex.BatchDetails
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

    @SerializedName("location_id")
    var location_id: String? = null

    @SerializedName("tax_settings_id")
    var tax_settings_id: String? = null

    @SerializedName("initial_stock")
    var initialStock: String? = null

    @SerializedName("storages")
    var storages: ArrayList<StorageDetails>? = null

    @SerializedName("is_user_default_line_item_location")
    var isUserDefaultLineItemLocation: Boolean = false

    @SerializedName("name")
    var name: String? = null

    @SerializedName("initial_stock_rate")
    var initialStockRate: String? = null

    @SerializedName("batches")
    var batches: ArrayList<BatchDetails>? = null

    @SerializedName("serial_numbers")
    var serialNumbers: ArrayList<String>? = null

    @SerializedName("location_name")
    var location_name: String? = null

    @SerializedName("is_location_active")
    var is_location_active: Boolean = false

    @SerializedName("is_einvoice_connected")
    var is_einvoice_connected: Boolean = false

    @SerializedName("parent_location_id")
    var parent_location_id: String? = null

    @SerializedName("is_permitted_location")
    var is_permitted_location: Boolean = false

    @SerializedName("type")
    var type: String? = null

    @SerializedName("default_receiving_storage_id")
    var default_receiving_storage_id: String? = null

    @SerializedName("is_user_default_location")
    var is_user_default_location: Boolean = false

    @SerializedName("is_user_default_line_item_location")
    var is_user_default_line_item_location: Boolean = false

    @SerializedName("default_retail_pricebook_id")
    var default_retail_pricebook_id: String? = null

    @SerializedName("address")
    var address: String? = null
}
