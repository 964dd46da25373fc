/*
 * A custom-module record that Gson fills from JSON, or that the cursor constructor fills from a
 * list row, leaving id null.
 */
package model

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CMRecord() : Serializable {

    @SerializedName("record_name")
    var recordName: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("created_by")
    var createdBy: String? = null

    @SerializedName("record_id")
    var recordId: String? = null

    /** A row of a custom module's record list. */
    constructor(cursor: Cursor) : this() {
        recordId = cursor.recordText("record_id")
        recordName = cursor.recordText("record_name")
        createdBy = cursor.recordText("created_by")
    }
}

/**
 * Reads a column as text, or null when the cursor has no such column, since getColumnIndex returns
 * -1 then.
 */
private fun Cursor.recordText(name: String): String? = getColumnIndex(name).takeIf { it >= 0 }?.let { getString(it) }
