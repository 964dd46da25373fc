package com.zoho.invoice.model.organization

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BranchTaxSettings : Serializable {

    @SerializedName("is_registered_for_composite_scheme")
    var is_registered_for_composite_scheme: Boolean = false

    constructor()

    /** A branch's tax settings as the multi-branch tax settings table stores them (flags as 1/0). */
    constructor(cursor: Cursor) {
        val column = cursor.getColumnIndex("is_registered_for_composite_scheme")
        is_registered_for_composite_scheme = column >= 0 && cursor.getInt(column) == 1
    }
}
