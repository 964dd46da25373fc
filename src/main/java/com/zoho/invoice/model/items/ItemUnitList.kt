/*
 * Wraps the list of Units found under the "units" key of a response.
 */
package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.common.Units
import java.io.Serializable

class ItemUnitList : Serializable {
    @SerializedName("units")
    var units: ArrayList<Units>? = null
}
