/*
 * Loads the current organisation's active denominations for one currency, sorted by order_number,
 * and maps each row to a DenominationDetail holding only label and value.
 */
package payments.data.repo

import com.zoho.invoice.provider.RetailContract.RetailDenomination
import payments.data.model.DenominationDetail

class RetailDenominationListQuery(private val store: RetailCashDenominationLocalDataStore, private val currencyId: String?) {

    operator fun invoke(): ArrayList<DenominationDetail> {
        val c = store.mDatabaseAccessor.getRows(
            RetailDenomination.contentUri, null,
            "companyID=? AND status=? AND currency_id=?",
            arrayOf(store.mDatabaseAccessor.mOrgID, "active",
                currencyId),
            "order_number"
        )
        // The use block closes the cursor when it returns; a null cursor skips it and yields an
        // empty list.
        c?.use { cursor ->
            return ArrayList<DenominationDetail>().apply {
                while (cursor.moveToNext()) {
                    add(DenominationDetail(cursor))
                }
            }
        }
        return ArrayList()
    }
}
