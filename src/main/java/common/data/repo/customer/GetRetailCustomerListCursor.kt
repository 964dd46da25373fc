/*
 * Returns a cursor of the organisation's customers: the unfiltered list when there is no search
 * text, otherwise the results of three concurrent searches. These are a full-text ID match, a
 * substring match on the customer's mobile, and a substring match on contact person mobiles
 * through a join. Empty results are dropped. A single remaining cursor is returned as it is.
 * Several are merged into one in-memory cursor without duplicate contacts, sorted, and every
 * cursor not returned is closed.
 */
package common.data.repo.customer

import android.database.Cursor
import android.database.MatrixCursor
import androidx.compose.foundation.text.input.internal.t1_2
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.provider.ZInvoiceDatabaseHelper
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun getRetailCustomerListCursor(repo: CustomerRepository, searchText: String?): Cursor? = coroutineScope {
    // A null or empty search skips all three searches and returns the base-clause query directly.
    if (!StringUtils.isNotEmpty(searchText)) {
        val (whereClause, selectionArgs) = repo.buildWhereClause(null)
        return@coroutineScope repo.queryContacts(whereClause, selectionArgs)
    }

    // The full-text lookup runs on the IO dispatcher. Any exception is recorded as a non-fatal
    // only when Apptics is enabled, and the result becomes null so the other searches still count.
    val ftsSearchDeferred = async {
        withContext(Dispatchers.IO) {
            try {
                val matchingIds = repo.ftsService.performFTSSearch(searchText, repo.autocompleteEnabled)
                // No matching IDs yields null rather than an empty cursor.
                if (matchingIds.isEmpty()) return@withContext null

                // Only the first 500 matches are used, so 800 full-text hits can add at most 500
                // rows from this search.
                val ftsIdsForInClause = matchingIds
                    .take(500)
                    .joinToString(",") { "'$it'" }

                val (baseWhereClause, baseSelectionArgs) = repo.buildWhereClause(null)
                val combinedWhereClause = "$baseWhereClause AND contact_id IN ($ftsIdsForInClause)"

                repo.queryContacts(combinedWhereClause, baseSelectionArgs)
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) AppticsNonFatals.recordNonFatalException(e, null)
                null
            }
        }
    }

    // This search has no catch, so an exception here propagates through awaitAll and ends the
    // whole call.
    val mobileSearchDeferred = async {
        val (baseWhereClause, baseSelectionArgs) = repo.buildWhereClause(null)
        val mobileWhereClause = "$baseWhereClause AND mobile LIKE ?"
        // The %text% pattern matches the search text anywhere in the mobile value; apply appends
        // it to the list returned by buildWhereClause.
        val mobileSelectionArgs = baseSelectionArgs.apply { add("%$searchText%") }
        repo.queryContacts(mobileWhereClause, mobileSelectionArgs)
    }

    val contactPersonSearchDeferred = async {
        try {
            val (baseWhereClause, baseSelectionArgs) = repo.buildWhereClause("c")
            // DISTINCT keeps a customer from appearing once per matching contact person; names are
            // ordered case-insensitively.
            val query = "SELECT DISTINCT c.* FROM retail_customer c JOIN retail_contact_person cp ON c.contact_id = cp.contact_id WHERE " +
                "$baseWhereClause AND cp.mobile LIKE ? ORDER BY c.contact_name COLLATE NOCASE ASC"

            val args = baseSelectionArgs.apply { add("%$searchText%") }
            // This search reads through a newly created database helper instead of
            // repo.queryContacts.
            val dbHelper = ZInvoiceDatabaseHelper(repo.database.mContext)
            dbHelper.readableDatabase.rawQuery(query, args.toTypedArray())
        } catch (e: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) AppticsNonFatals.recordNonFatalException(e, null)
            null
        }
    }

    // Results keep the order full-text, mobile, contact person, and this order decides which copy
    // of a duplicate contact the merge keeps.
    val allCursors = awaitAll(ftsSearchDeferred, mobileSearchDeferred, contactPersonSearchDeferred)

    val validCursors = allCursors.filter { StringUtils.isCursorNotEmpty(it) }

    val resultCursor: Cursor? = when {
        validCursors.isEmpty() -> null
        // A single cursor keeps its own row order and is not copied.
        validCursors.size == 1 -> validCursors.first()
        else -> {
            // Merges the rows of all matching cursors, skipping contacts already added, into one sorted cursor
            val columnNames = repo.columnNames
            // Values are later copied by position i, so each source cursor's columns must follow
            // the order of repo.columnNames.
            val contactIdIndex by lazy { repo.columnNames.indexOf("contact_id") }
            @Suppress("UNCHECKED_CAST")
            val contactNameIndex by lazy(t1_2(repo, 5) as () -> Int)

            val seenContactIds = mutableSetOf<String?>()
            val mergedRows = mutableListOf<Array<Any?>>()

            validCursors.forEach { cursor ->
                if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
                    do {
                        val contactId = cursor.getString(contactIdIndex)
                        // Set.add returns false for an ID already seen, so the first cursor that
                        // holds a contact wins. For example, a contact found by both the full-text
                        // and mobile searches is copied only from the full-text cursor.
                        if (seenContactIds.add(contactId)) {
                            val row = Array<Any?>(columnNames.size) { null }
                            for (i in columnNames.indices) {
                                // Each value is read with the getter for its stored type, so
                                // integers, floats and blobs keep their type; null and text values
                                // go through getString.
                                when (cursor.getType(i)) {
                                    Cursor.FIELD_TYPE_INTEGER -> row[i] = cursor.getLong(i)
                                    Cursor.FIELD_TYPE_FLOAT -> row[i] = cursor.getDouble(i)
                                    Cursor.FIELD_TYPE_BLOB -> row[i] = cursor.getBlob(i)
                                    else -> row[i] = cursor.getString(i)
                                }
                            }
                            mergedRows.add(row)
                        }
                    } while (cursor.moveToNext())
                }
            }

            val finalCursor = MatrixCursor(columnNames)

            if (mergedRows.isNotEmpty()) {
                val sortColumnIndex = contactNameIndex
                // A non-string value in the sort column sorts as an empty string, so it comes
                // first. The stable sort keeps merge order for equal names, and the comparison is
                // case-sensitive.
                val comparator = compareBy<Array<Any?>> { (it[sortColumnIndex] as? String) ?: "" }
                mergedRows.sortedWith(comparator).forEach { finalCursor.addRow(it) }
            }

            finalCursor
        }
    }

    // Cursors that fed the merged cursor are closed too, since their rows were copied; null
    // entries are skipped.
    allCursors.forEach { if (it != resultCursor) it?.close() }

    resultCursor
}
