package com.zoho.invoice.clientapi.settings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The organization's item preferences: inventory tracking and its start date (yyyy-MM-dd), the
 * reorder-level notification and its address, and HSN/SAC codes (four digits for small taxpayers).
 */
class ItemSettings : Serializable {
    @SerializedName("is_inventory_enabled")
    var isInventoryEnabled: Boolean = false

    @SerializedName("inventory_start_date")
    var bookStartDate: String = ""

    @SerializedName("is_reorder_notification_enabled")
    var isReorderNotificationEnabled: Boolean = false

    @SerializedName("reorder_notification_email")
    var reorderNotificationEmail: String? = null

    @SerializedName("is_hsn_or_sac_enabled")
    var isHSNorSACEnabled: Boolean = false

    @SerializedName("is_small_taxpayer")
    var isSmallTaxPayer: Boolean = false
}
