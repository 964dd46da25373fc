package com.zoho.invoice.modules.taxes.model

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import com.zoho.finance.util.Version
import org.json.JSONObject
import java.io.Serializable
import java.math.BigDecimal

/**
 * A tax of the organization (also a TDS/TCS tax and a line item's tax share), as the API sends it
 * and as the "tax" table keeps it.
 */
class Tax : Serializable {

    @SerializedName("tax_id")
    var tax_id: String? = null
    @SerializedName("tax_name")
    var tax_name: String? = null
    @SerializedName("tax_amount")
    var tax_amount: BigDecimal? = null
    @SerializedName("tax_amount_formatted")
    var tax_amount_formatted: String? = null
    @SerializedName("tax_percentage")
    var tax_percentage: Double? = null
    @SerializedName("tax_percentage_formatted")
    var tax_percentage_formatted: String? = null
    @SerializedName("tax_type")
    var tax_type: String? = null
    @SerializedName("tax_type_formatted")
    var tax_type_formatted: String? = null
    @SerializedName("tax_specification")
    var tax_specification: String? = null
    @SerializedName("tax_specific_type")
    var tax_specific_type: String? = null
    @SerializedName("tax_specific_type_formatted")
    var tax_specific_type_formatted: String? = null
    @SerializedName("tax_authority_name")
    var tax_authority_name: String? = null
    @SerializedName("is_value_added")
    var is_value_added: Boolean = false
    @SerializedName("country")
    var country: String? = null
    @SerializedName("deleted")
    var deleted: Boolean = false
    @SerializedName("status")
    var status: String? = null
    @SerializedName("is_default_tax")
    var is_default_tax: Boolean = false
    @SerializedName("is_editable")
    var is_editable: Boolean = false
    @SerializedName("tax_account_id")
    var tax_account_id: String? = null
    @SerializedName("tds_payable_account_id")
    var tds_payable_account_id: String? = null
    @SerializedName("tcs_payable_account_id")
    var tcs_payable_account_id: String? = null
    @SerializedName("tcs_receivable_account_id")
    var tcs_receivable_account_id: String? = null

    /** The tax factor of a Mexican TDS tax, as picked on the TDS/TCS tax sheet. */
    @SerializedName("tax_factor")
    var tax_factor: String? = null
    /** The purchase-side account of a Mexican TDS tax (elsewhere tds_payable_account_id). */
    @SerializedName("purchase_tax_account_id")
    var purchase_tax_account_id: String? = null

    /** The amount typed for this tax on the tax override sheet. */
    var taxOverrideAmount: BigDecimal? = null

    constructor()

    /** This tax's computed share of a line item, as the line's "line_item_taxes" entry sends it. */
    fun constructLineItemTaxJson(): JSONObject {
        val json = JSONObject()
        json.put("tax_id", tax_id)
        json.put("tax_name", tax_name)
        json.put("tax_amount", tax_amount)
        return json
    }

    /**
     * The TDS/TCS tax as the create/edit request sends it: its JSON under "json". A TDS tax carries
     * its payable account, on [Version.mx] its tax factor and purchase account instead; a TCS tax
     * carries its receivable account.
     */
    fun constructTDSTCSTaxJsonString(version: Version?): HashMap<String, Any> {
        val json = JSONObject()
        json.put("tax_name", tax_name)
        json.put("tax_percentage", tax_percentage)
        json.put("tax_type", tax_type)
        json.put("tax_specific_type", tax_specific_type)
        json.put("tax_account_id", tax_account_id)
        if (tax_type == "tds_tax") {
            if (version == Version.mx) {
                json.put("tax_factor", tax_factor)
                json.put("purchase_tax_account_id", purchase_tax_account_id)
            } else {
                json.put("tds_payable_account_id", tds_payable_account_id)
            }
        } else {
            json.put("tcs_receivable_account_id", tcs_receivable_account_id)
        }
        return hashMapOf("json" to json.toString())
    }

    constructor(tax_id: String, tax_name: String? = null, tax_amount: BigDecimal? = null) {
        this.tax_id = tax_id
        this.tax_name = tax_name
        this.tax_amount = tax_amount
    }

    /** A row of the "tax" table (the columns CommonPersistHelper.insertTaxes writes). */
    constructor(cursor: Cursor) {
        tax_id = cursor.getString(cursor.getColumnIndexOrThrow("tax_id"))
        tax_name = cursor.getString(cursor.getColumnIndexOrThrow("tax_name"))
        tax_percentage_formatted = cursor.getString(cursor.getColumnIndexOrThrow("tax_percent"))
        tax_percentage = cursor.getDouble(cursor.getColumnIndexOrThrow("tax_percent_value"))
        tax_type_formatted = cursor.getString(cursor.getColumnIndexOrThrow("tax_type"))
        tax_type = cursor.getString(cursor.getColumnIndexOrThrow("tax_type_value"))
        tax_authority_name = cursor.getString(cursor.getColumnIndexOrThrow("tax_authority_name"))
        is_value_added = cursor.getInt(cursor.getColumnIndexOrThrow("is_value_added")) > 0
        tax_specification = cursor.getString(cursor.getColumnIndexOrThrow("tax_specification"))
        tax_specific_type = cursor.getString(cursor.getColumnIndexOrThrow("tax_specific_type"))
        country = cursor.getString(cursor.getColumnIndexOrThrow("country"))
        deleted = cursor.getInt(cursor.getColumnIndexOrThrow("is_deleted")) > 0
        is_default_tax = cursor.getInt(cursor.getColumnIndexOrThrow("is_default_tax")) > 0
        is_editable = cursor.getInt(cursor.getColumnIndexOrThrow("is_editable")) > 0
    }
}
