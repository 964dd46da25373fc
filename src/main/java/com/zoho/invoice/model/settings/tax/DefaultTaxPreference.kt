package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.taxes.model.Tax
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

/**
 * The organisation's default taxes: the intra-state and inter-state taxes on offer and the chosen
 * default of each (tax_specification "intra" / "inter").
 */
class DefaultTaxPreference : Serializable {
    @SerializedName("intra_state_taxes")
    var intraTaxes: ArrayList<Tax>? = null

    @SerializedName("inter_state_taxes")
    var interTaxes: ArrayList<Tax>? = null

    @SerializedName("default_taxes")
    var defaultTaxes: ArrayList<Tax>? = null

    /** The save body: the chosen default taxes as JSON under "json". */
    fun constructJsonString(): HashMap<String, Any> {
        val taxes = JSONArray()
        defaultTaxes?.forEach {
            taxes.put(JSONObject().put("tax_specification", it.tax_specification).put("tax_id", it.tax_id ?: ""))
        }
        return hashMapOf("json" to JSONObject().put("default_taxes", taxes).toString())
    }
}
