package com.zoho.finance.model.customfields

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One option of a dropdown or multi-select custom field. */
class DropDownValue : Serializable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("order")
    var order: Int = 0

    @SerializedName("is_active")
    var is_active: Boolean = true

    constructor()

    /** A row of dropdown_custom_field_values, as CommonPersistHelper.saveCustomFields stores a field's options (the order as order_number). */
    constructor(cursor: Cursor) {
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
        order = cursor.getInt(cursor.getColumnIndexOrThrow("order_number"))
    }
}
