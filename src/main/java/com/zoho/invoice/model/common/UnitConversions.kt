/*
 * Represents one conversion from a base unit to a target unit, built in one of three ways: by Gson
 * from a response, copied from a LineItem, or read from a database row. Each constructor fills a
 * different subset of the fields. The empty constructor leaves every field null.
 */
package com.zoho.invoice.model.common

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.LineItem
import java.io.Serializable

class UnitConversions : Serializable {

    @SerializedName("target_unit_id")
    var target_unit_id : String?= null
    @SerializedName("target_unit")
    var target_unit : String?=null
    @SerializedName("unit_conversion_id")
    var unit_conversion_id : String?=null
    @SerializedName("unit_group_id")
    var unit_group_id : String?=null
    @SerializedName("conversion_rate")
    var conversion_rate : Double?= null
    var mBaseUnit : String?= null
    var mQuantityDecimalPlace : Int?= null
    var mTargetUnitName : String?= null

    constructor(lineItem: LineItem?) {
        this.mBaseUnit = lineItem?.mBaseUnit
        this.unit_conversion_id = lineItem?.unit_conversion_id
        // The rate becomes 1.0 whenever the line item or its unitConversionRate is null, so a
        // conversion is always one-to-one in that case rather than null.
        this.conversion_rate = lineItem?.unitConversionRate ?: 1.0
        this.target_unit = lineItem?.unit
    }

    constructor(cursor: Cursor) {
        // Every column named here must be in the query. Its index is used directly, without
        // checking for -1.
        unit_conversion_id = cursor.getString(cursor.getColumnIndex("unit_conversion_id"))
        conversion_rate = cursor.getDouble(cursor.getColumnIndex("conversion_rate"))
        mBaseUnit = cursor.getString(cursor.getColumnIndex("base_unit"))
        mTargetUnitName = cursor.getString(cursor.getColumnIndex("target_unit_name"))
        target_unit = cursor.getString(cursor.getColumnIndex("target_unit"))
        // Unlike the columns above, a missing quantity_decimal_place column fails at once with
        // IllegalArgumentException.
        val decimalPlaceIndex = cursor.getColumnIndexOrThrow("quantity_decimal_place")
        // The value is read as text and parsed, so SQL NULL or non-integer text such as "2.5"
        // gives null instead of throwing, while "3" gives 3.
        mQuantityDecimalPlace = (if (cursor.isNull(decimalPlaceIndex)) null else cursor.getString(decimalPlaceIndex))?.toIntOrNull()
    }

    constructor()
}
