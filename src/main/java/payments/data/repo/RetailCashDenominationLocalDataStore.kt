/*
 * Moves cash-denomination database work onto the IO dispatcher. Saving a fetched response and
 * reading the list for one currency are each handed to an action or query object, which is given
 * this store itself.
 */
package payments.data.repo

import android.content.SharedPreferences
import com.zoho.invoice.util.RetailSyncPreferences
import database.DatabaseAccessor
import payments.denomination.DenominationsResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.data.model.DenominationDetail

/**
 * Holds the database accessor and both preference stores, which the repo and the delegated objects
 * reach through this instance.
 */
class RetailCashDenominationLocalDataStore @Inject constructor(
    val mDatabaseAccessor: DatabaseAccessor,
    val prefs : SharedPreferences,
    val mSyncPrefs : RetailSyncPreferences
) {

    suspend fun persistDenominationListToDB(denominationsResponse: DenominationsResponse) {
        withContext(Dispatchers.IO) {
            PersistDenominationListToDbAction(denominationsResponse, this@RetailCashDenominationLocalDataStore)()
        }
    }

    suspend fun getRetailDenominationList(currencyId: String): ArrayList<DenominationDetail> =
        withContext(Dispatchers.IO) {
            RetailDenominationListQuery(this@RetailCashDenominationLocalDataStore, currencyId)()
        }
}
