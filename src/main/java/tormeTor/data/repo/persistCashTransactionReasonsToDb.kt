/*
 * Writes cash-in/out reasons into the reasons content table in one batch. Each row is tagged with
 * the accessor's current organisation id.
 */
package tormeTor.data.repo

import android.content.ContentProviderOperation
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.provider.RetailContract
import reason.CashInOutReason

//these funcs belong to the data-store

fun TormeTorLocalDataStore.persistCashTransactionReasonsToDb(
    tormeTorReasons: ArrayList<CashInOutReason>?,
) {
    // Operations are only collected here, so nothing is written until the single batch call.
    val list=ArrayList<ContentProviderOperation>()
    if (tormeTorReasons != null) {

        for(tormeTorReason in tormeTorReasons) {
            ContentProviderOperation.newInsert(RetailContract.CashTransactionReasons.contentUri)
                .apply {
                    withValue("companyID", mDatabaseAccessor.mOrgID)
                    withValue("reason_id", tormeTorReason.reasonId)
                    withValue("reason_name", tormeTorReason.reasonName)
                    withValue("transaction_type", tormeTorReason.transactionType)
                }.build().let(list::add)
        }
    }
    // A null or empty reason list skips the batch call entirely.
    if(list.isNotEmpty())
        CommonPersistHelper.applyBatchOperations(mDatabaseAccessor.mContext.contentResolver,list)
}
