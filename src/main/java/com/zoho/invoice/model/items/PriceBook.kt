/*
 * Holds one price book's pricing settings, filled either by Gson from JSON keys named in the
 * SerializedName annotations or from one database row through the cursor constructor. Both paths
 * set the same fields, so code reading a PriceBook does not depend on where it came from.
 */
package com.zoho.invoice.model.items

import android.database.Cursor

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PriceBook : Serializable {
    @SerializedName("pricing_scheme")
    var pricing_scheme: String = ""
    @SerializedName("name")
    var name: String? = null
    @SerializedName("currency_id")
    var currency_id: String? = null
    @SerializedName("is_increase")
    var is_increase: Boolean = false
    @SerializedName("status")
    var status: String? = null
    @SerializedName("pricebook_type")
    var pricebook_type: String? = null
    @SerializedName("currency_code")
    var currency_code: String? = null
    @SerializedName("pricebook_id")
    var pricebook_id: String? = null
    @SerializedName("sales_or_purchase_type")
    var sales_or_purchase_type: String? = null

    @SerializedName("percentage")
    var percentage: String? = null

    @SerializedName("pricing_rule_field")
    var pricing_rule_field: String? = null

    @SerializedName("pricing_rule_value_type")
    var pricing_rule_value_type: String? = null


    /**
     * Reads the row the cursor currently points at, so the caller must move the cursor onto a row
     * first, and that row must have every column read below.
     */
    constructor(cursor: Cursor) {
        name = cursor.getString(cursor.getColumnIndex("name"))
        currency_id = cursor.getString(cursor.getColumnIndex("currency_id"))
        // The flag is stored as an integer: only 1 gives true, and 0 or any other value gives
        // false.
        is_increase = cursor.getInt(cursor.getColumnIndex("is_increase")) == 1
        status = cursor.getString(cursor.getColumnIndex("status"))
        // The column names price_book_type and price_book_id differ from the JSON keys
        // pricebook_type and pricebook_id.
        pricebook_type = cursor.getString(cursor.getColumnIndex("price_book_type"))
        currency_code = cursor.getString(cursor.getColumnIndex("currency_code"))
        pricebook_id = cursor.getString(cursor.getColumnIndex("price_book_id"))
        sales_or_purchase_type = cursor.getString(cursor.getColumnIndex("sales_or_purchase_type"))
        pricing_scheme = cursor.getString(cursor.getColumnIndex("pricing_scheme"))
        percentage = cursor.getString(cursor.getColumnIndex("percentage"))
        pricing_rule_field = cursor.getString(cursor.getColumnIndex("pricing_rule_field"))
        pricing_rule_value_type = cursor.getString(cursor.getColumnIndex("pricing_rule_value_type"))
    }

    /**
     * The empty constructor lets Gson create the object and then fill its fields.
     */
    constructor()
}
