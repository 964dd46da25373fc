/*
 * Deletes the current organization's inventory serial-number rows whose serial_number_id is
 * listed, working on the IO dispatcher and sending up to 500 ids per clearFullTable call.
 */
package item.data.repo

import android.database.DatabaseUtils

import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.StringUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delete serial numbers by IDs.
 */
suspend fun RetailItemLocalDataStore.deleteSerialNumbersByIds(serialNumbersIds: List<String>?) {
    withContext(Dispatchers.IO) {
        if (StringUtils.isNotEmpty(serialNumbersIds)) {
            // Ids are escaped and written into the IN list, with companyID as the only bound
            // argument. For 1,001 ids this makes three calls, of 500, 500 and 1 ids.
            serialNumbersIds?.chunked(500)?.forEach { idList ->
                databaseAccessor.clearFullTable(
                    RetailContract.InventorySerial.contentUri,
                    "companyID=? AND serial_number_id IN (" + idList.joinToString(",") { DatabaseUtils.sqlEscapeString(it) } + ")",
                    arrayOf<String?>(databaseAccessor.mOrgID)
                )
            }
        }
    }
}
