/*
 * Pairs a classification code with its description, filled either by Gson from JSON or from a
 * database cursor row.
 */
package com.zoho.invoice.model.items

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemClassificationCodeValue(
    @SerializedName("classification_code")
    var classificationCode: String? = null,
    @SerializedName("description")
    var description: String? = null
) : Serializable {
    /**
     * Both columns must exist in the cursor, since getColumnIndexOrThrow throws when one is
     * missing.
     */
    constructor(cursor: Cursor) : this(
        classificationCode = cursor.getString(cursor.getColumnIndexOrThrow("classification_code")),
        description = cursor.getString(cursor.getColumnIndexOrThrow("description"))
    )
}
