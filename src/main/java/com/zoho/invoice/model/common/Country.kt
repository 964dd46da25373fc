/*
 * Holds one country from either of two sources: Gson fills it from JSON through the no-argument
 * constructor, and the Cursor constructor copies a database row.
 */
package com.zoho.invoice.model.common

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Country : Serializable {

    @SerializedName("country")
    var country: String? = null

    @SerializedName("mobile_code")
    var mobile_code: String? = null

    @SerializedName("country_code")
    var country_code: String? = null

    @SerializedName("search_text")
    var search_text: String? = null

    @SerializedName("id")
    var id: String? = null

    constructor()

    /** A row of the countries table (CommonPersistHelper.insertCountries keeps the id as country_id). */
    constructor(cursor: Cursor) {
        // Columns are looked up by name, and getColumnIndexOrThrow throws IllegalArgumentException
        // when one is missing, so the query must select all five columns.
        country = cursor.getString(cursor.getColumnIndexOrThrow("country"))
        mobile_code = cursor.getString(cursor.getColumnIndexOrThrow("mobile_code"))
        country_code = cursor.getString(cursor.getColumnIndexOrThrow("country_code"))
        search_text = cursor.getString(cursor.getColumnIndexOrThrow("search_text"))
        id = cursor.getString(cursor.getColumnIndexOrThrow("country_id"))
    }
}
