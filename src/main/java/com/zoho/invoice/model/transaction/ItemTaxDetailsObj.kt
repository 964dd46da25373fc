/*
 * Wrapper whose item_taxes_details key holds the ItemTaxDetails; it is null when absent.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemTaxDetailsObj : Serializable {
    @SerializedName("item_taxes_details")
    var item_taxes_details: ItemTaxDetails? = null
}
