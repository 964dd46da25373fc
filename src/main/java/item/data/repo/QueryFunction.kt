/*
 * Acts as a one-argument function whose result depends on the kind fixed at construction. With
 * kind 0 the argument must be an Int page number, the second string is read as a last modified
 * time, and the result is a map of request parameters for one page of items. With any other kind
 * the argument must be an open SQLite connection, the second string is an organization id, and the
 * result is a list of matching transporters.
 */
package item.data.repo

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails
import com.zoho.invoice.util.StringUtils

/**
 * Kind 0 builds the paged item request parameters from a location id and a last modified time;
 * any other kind searches transporters by text within an organization.
 */
class QueryFunction(private val searchText: String, private val lastModifiedOrOrgId: String, private val kind: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return if (kind == 0) {
            val page = p1 as Int
            HashMap<String, String>().apply {
                put("page", page.toString())
                put("per_page", "2000")
                put("formatneeded", "true")
                // The location id is sent only when the search text is non-empty.
                if (StringUtils.isNotEmpty(searchText)) put("location_id", searchText)
                // A blank time asks for active sales items; a non-blank time asks only for changes
                // since then.
                if (lastModifiedOrOrgId.isBlank()) {
                    put("filter_by", "ItemType.Sales")
                    put("status", "active")
                } else {
                    put("last_modified_time", lastModifiedOrOrgId)
                }
            }
        } else {
            val connection = p1 as SQLiteConnection
            // Text is bound twice so a match in either the registration id or the name selects the
            // row; with the % wrapping, "AB" matches "XABY".
            val querySearch = "\n        SELECT * FROM Transporters \n        WHERE (transporterRegistrationID LIKE '%' || ? || '%' OR\n              transporterName LIKE '%' || ? || '%')\n              AND organizationID = ?"

            val statement = connection.prepare(querySearch)
            val transporters = mutableListOf<TransportersDetails>()
            try {
                statement.bindText(1, searchText)
                statement.bindText(2, searchText)
                statement.bindText(3, lastModifiedOrOrgId)

                // Each index is found once before stepping, so a missing column throws before any
                // row is read.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val nameIndex =
                    getColumnIndexOrThrow(statement, "transporterID")
                val companyIndex =
                    getColumnIndexOrThrow(statement, "transporterName")
                val gstIndex =
                    getColumnIndexOrThrow(statement, "transporterRegistrationID")
                val orgIdIndex =
                    getColumnIndexOrThrow(statement, "organizationID")

                while (statement.step()) {
                    // The id is read as a Long and narrowed to Int.
                    val id = statement.getLong(idIndex).toInt()
                    val transporterId = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                    val transporterName = if (statement.isNull(companyIndex)) null else statement.getText(companyIndex)
                    val transporterGST = if (statement.isNull(gstIndex)) null else statement.getText(gstIndex)
                    val organizationId = if (statement.isNull(orgIdIndex)) null else statement.getText(orgIdIndex)

                    transporters.add(
                        TransportersDetails(
                            id,
                            transporterId,
                            transporterName,
                            transporterGST,
                            organizationId
                        )
                    )
                }
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                statement.close()
            }

            transporters
        }
    }
}
