/*
 * Writes a response's denominations into the local retail denomination table as one batch of
 * content-provider inserts, tagging each row with the store's organisation ID. Each denomination
 * becomes exactly one insert. A null or empty list applies nothing. RetailDenominationListQuery
 * later reads these rows back, filtering by companyID, status and currency_id and sorting by
 * order_number.
 */
package payments.data.repo

import android.content.ContentProviderOperation
import com.zoho.invoice.provider.RetailContract.RetailDenomination
import com.zoho.invoice.database.CommonPersistHelper
import payments.denomination.DenominationsResponse

class PersistDenominationListToDbAction(private val denominationList: DenominationsResponse,
                                         private val store: RetailCashDenominationLocalDataStore) {

    /**
     * Builds every operation first and then applies them together in one batch call, instead of
     * inserting row by row.
     */
    operator fun invoke() {
        val opList = ArrayList<ContentProviderOperation>()

        denominationList.denominations?.let { denominations ->
            for (pair in denominations) {
                val op = ContentProviderOperation.newInsert(RetailDenomination.contentUri).apply {
                    // Scopes the row to the current organisation, matching the companyID filter
                    // used when reading.
                    this.withValue("companyID", store.mDatabaseAccessor.mOrgID)
                    this.withValue("denomination_id", pair.denomination_id)
                    this.withValue("label", pair.label)
                    this.withValue("value", pair.value)
                    // The model's order is stored as order_number, the column reads sort by.
                    this.withValue("order_number", pair.order)
                    this.withValue("status", pair.status)
                    this.withValue("currency_id", pair.currencyId)

                }
                opList.add(op.build())
            }
        }

        // Skips the batch call entirely when there is nothing to insert.
        if (opList.isNotEmpty()) {
            CommonPersistHelper.applyBatchOperations(
                store.mDatabaseAccessor.mContext.contentResolver,
                opList
            )
        }

    }
}
