/*
 * Writes a server-supplied list of inventory batches into the local InventoryBatch table for the
 * current organization. On the IO dispatcher it builds one list of content provider operations: on
 * an initial fetch, a delete of the organization's rows, followed by one insert for each batch
 * that has a batch_id. The whole list then goes to CommonPersistHelper.applyBatchOperations in a
 * single call. Because the delete is added first, it sits ahead of every insert in that list.
 */
package item.data.repo

import android.content.ContentProviderOperation
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Persists a list of batch details into the local database.
 * On an initial fetch the organization's existing batches are deleted first.
 */
internal suspend fun RetailItemLocalDataStore.persistBatches(batches: List<BatchDetails>?, isInitialFetch: Boolean) {
    // The work runs on Dispatchers.IO, off the caller's thread, and the function suspends until
    // the apply call returns.
    withContext(Dispatchers.IO) {
        // Work is skipped only when there is nothing to insert and no reset is asked for. An
        // initial fetch with a null or empty list still goes on, so the organization's stale
        // batches are deleted and none are added.
        if (batches.isNullOrEmpty().not() || isInitialFetch) {
            val batchList = ArrayList<ContentProviderOperation>()
            if (isInitialFetch) {
                // The selection is scoped to companyID, so only the current organization's batches
                // are removed.
                val mDeleteOperation = ContentProviderOperation
                    .newDelete(RetailContract.InventoryBatch.contentUri)
                    .withSelection(
                        "companyID=?", arrayOf(databaseAccessor.mOrgID)
                    )
                    .build()
                // This is added before any insert, so it is first in the list that is applied.
                batchList.add(mDeleteOperation)
            }
            batches?.forEach { batchDetails ->
                batchDetails.let {
                    // Only batches that carry a batch id are stored
                    if (StringUtils.isNotEmpty(batchDetails.batch_id)) {
                        // Each row is tagged with the current organization id, which is the value
                        // the initial-fetch delete selects on.
                        val mUpdateOperation = ContentProviderOperation
                            .newInsert(RetailContract.InventoryBatch.contentUri)
                            .withValue("companyID", databaseAccessor.mOrgID)
                            .withValue("batch_number", batchDetails.batch_number)
                            .withValue("manufactured_date", batchDetails.manufacturer_date_formatted)
                            .withValue("expiry_date", batchDetails.expiry_date_formatted)
                            .withValue("item_id", batchDetails.item_id)
                            .withValue("batch_id", batchDetails.lot_id)
                            .withValue("batch_in_id", batchDetails.batch_id)
                            .withValue("balance_quantity", batchDetails.balance_quantity)
                            .withValue("batch_sales_rate", batchDetails.sales_rate)
                            .withValue("batch_sales_rate_formatted", batchDetails.sales_rate_formatted)
                            .withValue("batch_label_rate", batchDetails.label_rate)
                            .withValue("batch_label_rate_formatted", batchDetails.label_rate_formatted)
                            .build()
                        batchList.add(mUpdateOperation)
                    }
                }
            }
            // Outside an initial fetch, if every batch lacks a batch_id the list stays empty and
            // no apply call is made.
            if (batchList.isNotEmpty()) {
                CommonPersistHelper.applyBatchOperations(
                    databaseAccessor.mContext.contentResolver, batchList
                )
            }
        }
    }
}
