/*
 * Deletes the current organization's retail items whose ids are listed, passing up to 500 escaped
 * ids per clearFullTable call, then removes those items' full-text search entries.
 */
package item.data.repo

import android.database.DatabaseUtils

import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.StringUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delete items by IDs, along with their full-text search entries.
 */
suspend fun RetailItemLocalDataStore.deleteItemsByIds(itemIds: ArrayList<String>?) {
    withContext(Dispatchers.IO) {
        if (StringUtils.isNotEmpty(itemIds)) {
            itemIds?.chunked(500)?.forEach { idList ->
                databaseAccessor.clearFullTable(
                    RetailContract.RetailItems.contentUri,
                    "companyID=? AND item_id IN (" + idList.joinToString(",") { DatabaseUtils.sqlEscapeString(it) } + ")",
                    arrayOf<String?>(databaseAccessor.mOrgID)
                )
            }
            // The full-text cleanup gets the whole list in one call, not once per group, and runs
            // only after the isNotEmpty check has passed.
            deleteFtsEntriesByItemIds(itemIds!!, batchHelper)
        }
    }
}
