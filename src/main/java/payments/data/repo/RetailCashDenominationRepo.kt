/*
 * Exposes denomination data as cold flows of Result2. One flow fetches from the network, parses
 * the JSON body, saves it locally and sets a sync flag; the other reads the saved list for one
 * currency. Each emits Loading first, then one result, and does nothing until collected.
 */
package payments.data.repo

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.callOnDispatcher
import payments.denomination.DenominationsResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payments.data.model.DenominationDetail
import result.Result2
import app.settings.SettingsApi

class RetailCashDenominationRepo @Inject constructor(
    val apiService: SettingsApi,
    val localDataStore : RetailCashDenominationLocalDataStore,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * Returns false when the preference key has never been written.
     */
    fun isCashDenominationEnabled() : Boolean {
        return localDataStore.prefs.getBoolean("is_cash_denomination_enabled", false)
    }

    fun fetchDenominationsList(): Flow<Result2<Unit>> = flow {
        emit(Result2.Loading)

        when (val response = callOnDispatcher(dispatcher) { apiService.fetchDenominations() }) {
            is ApiResult.Success -> {
                val responseString = response.value?.string() ?: ""
                val denominationList = BaseAppDelegate.gson.fromJson(responseString, DenominationsResponse::class.java)
                localDataStore.persistDenominationListToDB(denominationList)
                // The flag is set only after the save returns, so a save that throws leaves it
                // unset.
                localDataStore.mSyncPrefs.setBoolean("is_denominations_fetched_success", true)
                emit(Result2.Success(Unit, 2))
            }
            is ApiResult.Failure -> {
                // The server message and code go only to the tracking event; the collector gets
                // code -1 and a fixed message instead.
                val properties = HashMap<String, String>()
                properties["error"] = response.errorMessage
                properties["error_code"] = response.code.toString()
                TrackingUtils.trackEventWithProperties("denominations_api_failure", "api_failures", properties)
                emit(Result2.Error(-1, "There seems to be a problem with connecting to the internal system. Please contact support."))
            }
        }
    }

    fun getDenominationListFromDB(currencyId: String): Flow<Result2<ArrayList<DenominationDetail>>> = flow {
        emit(Result2.Loading)
        val denominations = localDataStore.getRetailDenominationList(currencyId)
        // The local read tags its Success with 1, while the network fetch uses 2.
        emit(Result2.Success(denominations, 1))
    }
}
