/*
 * Gson wraps a response's items array in this; the list stays null when items is absent.
 */
package com.zoho.invoice.model.priceList

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.ItemDetails
import java.io.Serializable

class ItemPriceLists : Serializable {
    @SerializedName("items")
    var items: ArrayList<ItemDetails>? = null
}
