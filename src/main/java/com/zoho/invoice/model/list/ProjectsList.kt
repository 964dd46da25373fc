/*
 * Holds a project for a list, filled either by Gson from JSON or by the Cursor constructor from a
 * local table row. Both paths write the same six text fields.
 */
package com.zoho.invoice.model.list

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProjectsList : Serializable {

    /**
     * The no-argument constructor, which Gson uses to create instances from JSON.
     */
    constructor()

    /** A project row read back from the local table. A column the row does not have leaves its field unset. */
    constructor(cursor: Cursor) {
        // A column the cursor lacks gives index -1, which yields null without calling getString.
        // The cursor must already be on the wanted row, because nothing here moves it.
        fun text(column: String): String? = cursor.getColumnIndex(column).takeIf { it >= 0 }?.let { cursor.getString(it) }
        project_id = text("project_id")
        status = text("status")
        project_name = text("project_name")
        customer_name = text("customer_name")
        billing_type_formatted = text("billing_type_formatted")
        rate_formatted = text("rate_formatted")
    }

    @SerializedName("project_id")
    var project_id: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("project_name")
    var project_name: String? = null

    @SerializedName("customer_name")
    var customer_name: String? = null

    @SerializedName("billing_type_formatted")
    var billing_type_formatted: String? = null

    @SerializedName("rate_formatted")
    var rate_formatted: String? = null
}
