/*
 * Writes serial numbers into the local InventorySerial table for the current organization. It
 * follows the same pattern as the batches: on the IO dispatcher, an optional organization-scoped
 * delete comes first, then one insert for each entry, all applied in one
 * CommonPersistHelper.applyBatchOperations call.
 */
package item.data.repo

import android.content.ContentProviderOperation
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import com.zoho.invoice.provider.RetailContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Persists a list of serial number details into the local database.
 * On an initial fetch the organization's existing serial numbers are deleted first.
 */
internal suspend fun RetailItemLocalDataStore.persistSerialNumbers(
    serialNumbers: ArrayList<SerialNumberDetails>?,
    isInitialFetch: Boolean
) {
    withContext(Dispatchers.IO) {
        // An initial fetch with no serial numbers still runs, so the organization's existing
        // serials are cleared.
        if (serialNumbers.isNullOrEmpty().not() || isInitialFetch) {
            val batchList = ArrayList<ContentProviderOperation>()
            if (isInitialFetch) {
                // Only rows whose companyID equals the current organization id are deleted.
                val mDeleteOperation = ContentProviderOperation
                    .newDelete(RetailContract.InventorySerial.contentUri)
                    .withSelection(
                        "companyID=?", arrayOf(databaseAccessor.mOrgID)
                    )
                    .build()
                batchList.add(mDeleteOperation)
            }
            // Unlike batches, entries are not filtered, so a serial with a missing id is still
            // inserted.
            serialNumbers?.forEach { serialDetails ->
                val mUpdateOperation = ContentProviderOperation
                    .newInsert(RetailContract.InventorySerial.contentUri)
                    .withValue("companyID", databaseAccessor.mOrgID)
                    .withValue("serial_number", serialDetails.serial_number)
                    .withValue("item_id", serialDetails.item_id)
                    .withValue("serial_number_id", serialDetails.serial_number_id)
                    .build()
                batchList.add(mUpdateOperation)
            }
            // The list is empty only when this is not an initial fetch and there is nothing to
            // insert.
            if (batchList.isNotEmpty()) {
                CommonPersistHelper.applyBatchOperations(
                    databaseAccessor.mContext.contentResolver, batchList
                )
            }
        }
    }
}
