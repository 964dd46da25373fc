/*
 * Subtracts each sold quantity from its batch's balance, then deletes that organization's batches
 * whose balance has dropped to zero or below, all in one transaction on a freshly opened writable
 * database. Each update and delete is limited by companyID, and the deletes only look at the batch
 * ids that were just sold.
 */
package item.data.repo

import com.zoho.invoice.provider.ZInvoiceDatabaseHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deduct sold batch quantities from balance.
 * [soldQuantities] maps batchID -> qty to deduct.
 * Deletes batches with balance <= 0 after deduction.
 */
suspend fun RetailItemLocalDataStore.deductSoldBatchQuantities(soldQuantities: Map<String, Double>) {
    withContext(Dispatchers.IO) {
        val db = ZInvoiceDatabaseHelper(databaseAccessor.mContext).writableDatabase
        try {
            db.beginTransaction()
            for ((batchId, qty) in soldQuantities) {
                db.execSQL(
                    "UPDATE inventory_batch SET balance_quantity=balance_quantity-? WHERE companyID=? AND batch_id=?",
                    arrayOf<Any?>(qty, databaseAccessor.mOrgID, batchId)
                )
            }
            // Deletes go in groups of up to 500 ids, so 1,200 sold batches give three statements
            // of 500, 500 and 200; an empty map runs no statements.
            for (idList in soldQuantities.keys.chunked(500)) {
                db.execSQL(
                    "DELETE FROM inventory_batch WHERE companyID=? AND balance_quantity<=0 AND batch_id IN (" + databaseAccessor.getQueryStringForINArg(
                        idList.size
                    ) + ")",
                    (listOf<Any?>(databaseAccessor.mOrgID) + idList).toTypedArray()
                )
            }
            db.setTransactionSuccessful()
        } finally {
            // If any statement throws, setTransactionSuccessful is never reached, so ending the
            // transaction rolls back the updates that already ran.
            db.endTransaction()
            db.close()
        }
    }
}
