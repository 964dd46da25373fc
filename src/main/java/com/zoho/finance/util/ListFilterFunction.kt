/*
 * Packs three unrelated jobs into one callable, chosen by mode. Modes 0 and 1 return a Boolean id
 * match, suited to filtering lists of lookup values or comments. Any other mode treats its
 * argument as an open SQLite connection and returns the organization's tax treatment rows as a
 * list. The return type is Any, so each caller must cast the result.
 */
package com.zoho.finance.util

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.customfields.MultiSelectLookupValues
import entity.TaxTreatment

/**
 * Mode 0 matches a multi-select lookup value by id, mode 1 matches a comment by id,
 * any other mode loads the tax treatments of the organization with this id.
 */
class ListFilterFunction(private val id: String, private val mode: Int) : (Any?) -> Any {
    /**
     * The cast for the chosen mode throws ClassCastException if item has another type, for example
     * a comment passed in mode 0.
     */
    override fun invoke(item: Any?): Any {
        return when (mode) {
            0 -> (item as MultiSelectLookupValues).id == id
            1 -> (item as CommentDetails).comment_id == id
            else -> {
                val connection = item as SQLiteConnection
                // Rows come back sorted by code for this organization only.
                val statement: SQLiteStatement = connection.prepare("\n        SELECT *\n        FROM tax_treatment\n        WHERE organizationID = ?\n        ORDER BY code\n        ")
                try {
                    // Parameter indexes are 1-based, so 1 fills the single placeholder with the
                    // organization id.
                    statement.bindText(1, id)
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws.
                    val organizationIdIndex = getColumnIndexOrThrow(statement, "organizationID")
                    val codeIndex = getColumnIndexOrThrow(statement, "code")
                    val valueIndex = getColumnIndexOrThrow(statement, "value")
                    val valueFormattedIndex = getColumnIndexOrThrow(statement, "value_formatted")
                    val list = ArrayList<TaxTreatment>()
                    // step() returns false after the last row, so an organization with no rows
                    // yields an empty list.
                    while (statement.step()) {
                        val organizationId = statement.getText(organizationIdIndex)
                        val code = statement.getLong(codeIndex)
                        val value = statement.getText(valueIndex)
                        val valueFormatted = statement.getText(valueFormattedIndex)
                        list.add(TaxTreatment(organizationId, code, value, valueFormatted))
                    }
                    list
                } finally {
                    // The statement is closed even when binding or reading a row throws.
                    statement.close()
                }
            }
        }
    }
}
