package com.zoho.invoice.model.list

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FoldersList : Serializable {

    constructor()

    /** A documents folder row read back from the local table. A column the row does not have leaves its field unset. */
    constructor(cursor: Cursor) {
        fun text(column: String): String? = cursor.getColumnIndex(column).takeIf { it >= 0 }?.let { cursor.getString(it) }
        folder_id = text("folder_id")
        folder_name = text("folder_name")
        folder_order = text("folder_order")
        document_count = text("document_count")
    }

    @SerializedName("folder_id")
    var folder_id: String? = null

    @SerializedName("folder_name")
    var folder_name: String? = null

    @SerializedName("folder_order")
    var folder_order: String? = null

    @SerializedName("document_count")
    var document_count: String? = null
}
