/*
 * Deletes the current organization's inventory batches whose ids are listed, working on the IO
 * dispatcher in groups of up to 500 ids per clearFullTable call.
 */
package item.data.repo

import android.database.DatabaseUtils

import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.StringUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delete batches by IDs.
 */
suspend fun RetailItemLocalDataStore.deleteBatchesByIds(batchIds: List<String>?) {
    withContext(Dispatchers.IO) {
        if (StringUtils.isNotEmpty(batchIds)) {
            // Each id is quoted with sqlEscapeString and written straight into the IN list, with
            // companyID as the only bound argument. A null or empty list gives no groups and
            // deletes nothing.
            batchIds?.chunked(500)?.forEach { idList ->
                databaseAccessor.clearFullTable(
                    RetailContract.InventoryBatch.contentUri,
                    "companyID=? AND batch_id IN (" + idList.joinToString(",") { DatabaseUtils.sqlEscapeString(it) } + ")",
                    arrayOf<String?>(databaseAccessor.mOrgID)
                )
            }
        }
    }
}
