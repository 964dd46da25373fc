/*
 * Holds one serial number record, either mapped by Gson from JSON or read from a database cursor
 * row. It picks between its location and warehouse ids the same way BatchDetails does.
 */
package com.zoho.invoice.model.items.dorveDex

import android.database.Cursor
import androidx.camera.core.impl.utils.a_2
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import java.io.Serializable

@StabilityInferred(parameters = 0)
class SerialNumberDetails : Serializable {

    @SerializedName("warehouse_id")
    private var warehouse_id: String? = null

    @SerializedName("item_id")
    var item_id: String? = null

    @SerializedName("storage_name")
    var storage_name: String? = null

    @SerializedName("storage_id")
    var storage_id: String? = null

    /**
     * Declared val and set by no constructor, so it holds a value only when Gson fills it from
     * JSON.
     */
    @SerializedName("serial_number")
    val serial_number: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("location_id")
    private var location_id: String? = null

    @SerializedName("serialnumber")
    var serialnumber: String? = null

    @SerializedName("serial_number_id")
    var serial_number_id: String? = null

    constructor() {}


    /**
     * Stores the serial_number column in serialnumber rather than the read-only serial_number
     * property, and leaves the other fields null. getColumnIndexOrThrow throws if either column is
     * missing.
     */
    constructor(cursor: Cursor) {
        serialnumber = cursor.getString(cursor.getColumnIndexOrThrow("serial_number"))
        serial_number_id = cursor.getString(cursor.getColumnIndexOrThrow("serial_number_id"))
    }

    /**
     * Shares LocationIdHelper.cachedLocationEnabled with BatchDetails, so the first call from
     * either class sets the flag for both. A true flag returns location_id; anything else returns
     * warehouse_id.
     */
    fun getWarehouseLocationID(): String? {
        if (LocationIdHelper.cachedLocationEnabled == null) {
            LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
        }
        return if (LocationIdHelper.cachedLocationEnabled == true) {
            location_id
        } else {
            warehouse_id
        }
    }
}
