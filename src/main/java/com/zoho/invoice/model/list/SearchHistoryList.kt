/*
 * Holds a saved search, its text and its module. Gson fills it from JSON, or the cursor
 * constructor fills it from a stored row.
 */
package com.zoho.invoice.model.list

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchHistoryList() : Serializable {

    @SerializedName("search_text")
    var searchText: String? = null

    @SerializedName("module")
    var module: String? = null

    /** A row of the search history (search_history). */
    constructor(cursor: Cursor) : this() {
        searchText = cursor.historyText("search_text")
        module = cursor.historyText("module")
    }
}

/**
 * Returns null for a column the cursor lacks, because getColumnIndex then gives -1 and getString
 * is skipped.
 */
private fun Cursor.historyText(name: String): String? = getColumnIndex(name).takeIf { it >= 0 }?.let { getString(it) }
