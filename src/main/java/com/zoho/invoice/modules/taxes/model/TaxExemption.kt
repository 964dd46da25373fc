package com.zoho.invoice.modules.taxes.model

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

/** A tax exemption (for customers or for items), as the API sends it and the "tax_exemption" table keeps it. */
class TaxExemption : Serializable {

    @SerializedName("tax_exemption_id")
    var tax_exemption_id: String? = null
    @SerializedName("tax_exemption_code")
    var tax_exemption_code: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("type_formatted")
    var type_formatted: String? = null

    constructor()

    /** A row of the "tax_exemption" table (the columns CommonPersistHelper.insertTaxExemptions writes). */
    constructor(cursor: Cursor) {
        tax_exemption_id = cursor.getString(cursor.getColumnIndexOrThrow("exemption_id"))
        tax_exemption_code = cursor.getString(cursor.getColumnIndexOrThrow("exemption_code"))
        description = cursor.getString(cursor.getColumnIndexOrThrow("description"))
        type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
        type_formatted = cursor.getString(cursor.getColumnIndexOrThrow("type_formatted"))
    }

    /** Request body for saving this exemption: its code, description and type as JSON under "json". */
    fun constructTaxExemptionJsonObject(): HashMap<String, Any> {
        val json = JSONObject()
        json.put("tax_exemption_code", tax_exemption_code)
        json.put("description", description)
        json.put("type", type)
        return hashMapOf("json" to json.toString())
    }
}
