/*
 * A unit of measure and its conversions. Gson fills all of its fields, but the cursor constructor
 * sets only unit, unit_id, uqc and name. generateUnitsJSON serializes the list it is given, not
 * this instance.
 */
package com.zoho.invoice.model.common

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

class Units : Serializable{

    @SerializedName("unit")
    var unit : String?=null
    @SerializedName("unit_id")
    var unit_id : String?=null
    @SerializedName("name")
    var name : String?=null

    @SerializedName("unit_conversions")
    var unit_conversions:ArrayList<UnitConversions>? = null
    @SerializedName("uqc")
    var uqc : String?= null
    @SerializedName("quantity_decimal_place")
    var quantity_decimal_place: String?=null

    constructor()

    constructor(cursor: Cursor) {
        // The unit_name column maps to unit. unit_conversions and quantity_decimal_place stay null
        // for units read from the database.
        unit = cursor.getString(cursor.getColumnIndex("unit_name"))
        unit_id = cursor.getString(cursor.getColumnIndex("unit_id"))
        uqc = cursor.getString(cursor.getColumnIndex("uqc"))
        name = cursor.getString(cursor.getColumnIndex("name"))
    }

    /**
     * Writes only unit_id, unit and uqc for each element. A null list gives {"units_arrays":[]},
     * and a null field is omitted from its object, so unit_id "1", unit "box" with a null uqc
     * gives {"unit_id":"1","unit":"box"}.
     */
    fun generateUnitsJSON(mUnits : List<Units>?): String {
        val jsonObject = JSONObject()
        val unitArray = JSONArray()
        if(mUnits != null){
            mUnits.forEach {
                val unit = JSONObject()
                unit?.apply {
                    put("unit_id",it?.unit_id)
                    put("unit",it?.unit)
                    put("uqc",it?.uqc)
                }
                unitArray.put(unit)
            }
        }
        jsonObject.put("units_arrays",unitArray)
        return jsonObject.toString()
    }
}
