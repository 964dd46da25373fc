/*
 * Maintains and queries the contact full-text search tables through the contact DAO, running every
 * call on Dispatchers.IO. The delete-by-id and insert calls catch any exception and report it as a
 * non-fatal when Apptics is enabled, otherwise dropping it, so their callers do not see those
 * failures. deleteAll and performFTSSearch let exceptions reach the caller.
 */
package common.data.local.fts

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import database.VellaTorDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import database.model.RetailContactCFFts
import database.model.RetailContactFts

class RetailContactFtsService @Inject constructor(
    val database: VellaTorDatabase
) {

    suspend fun deleteAll() = withContext(Dispatchers.IO) {
        database.getContactDao().deleteAll()
    }

    suspend fun deleteFtsEntriesByContactIds(contactIds: List<String>) = withContext(Dispatchers.IO) {
        try {
            if (contactIds.isEmpty()) return@withContext
            val dao = database.getContactDao()
            // Deletes in batches of at most 500 ids, so 1,200 ids become calls of 500, 500 and
            // 200, and stops at the first batch that throws.
            contactIds.chunked(500).forEach { chunk ->
                dao.deleteByContactIds(chunk)
            }
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    suspend fun insertFtsEntriesDirectly(
        ftsEntries: List<RetailContactFts>,
        cfFtsEntries: List<RetailContactCFFts>
    ) = withContext(Dispatchers.IO) {
        try {
            // An empty ftsEntries list skips the write even when cfFtsEntries has rows, so custom
            // field entries are never written on their own.
            if (ftsEntries.isEmpty()) return@withContext
            val dao = database.getContactDao()
            dao.persistContactDetails(ftsEntries, cfFtsEntries)
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    suspend fun performFTSSearch(searchText: String?, isCustomFieldSupported: Boolean): List<String> {
        return withContext(Dispatchers.IO) {
            // Appending "*" makes this a prefix match, so " ab " becomes "ab*"; a null searchText
            // is treated as empty.
            val sanitizedQuery = (searchText?.trim() ?: "") + "*"
            database.getContactDao().searchContactIds(sanitizedQuery, isCustomFieldSupported)
        }
    }
}
