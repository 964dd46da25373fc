package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InventoryValuationMethod : Serializable {
    /** The valuation method this filter stands for, as the item details name it. */
    @SerializedName("inventory_valuation_method")
    var inventory_valuation_method: String? = null
}
