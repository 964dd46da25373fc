/*
 * Wraps the register and session endpoints of RegisterApiService in cold flows and copies some of
 * the server results into local preferences. Each flow emits Loading, then exactly one Error or
 * Success. The request runs through executeApiCall on ioDispatcher. On success the response body
 * is read as a string and parsed with the shared Gson instance. Some flows also change local state
 * on success: selecting or unmapping a register cancels prefetch work and rewrites the stored
 * register, opening or closing without a session sets is_register_open, and the cash flow summary
 * saves the session status. Every collection of a flow sends a new request.
 */
package register.data.repo

import android.content.Context
import cashflow.CashFlowResponse
import common.worker.RetailPrefetchWorkHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.RetailSyncPreferences
import com.zoho.invoice.util.executeApiCall
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import salesregister.SalesRegister
import registerapi.RegisterApiService
import model.response.SalesRegisterResponse
import nx.DeviceRegister
import salesregister.SalesRegisterUpdate
import result.Result2

/**
 * prefs supplies the raw preferences together with setRegister, saveRegisterDetails and
 * saveSessionStatus. registerOpenState is used here only to reset the prefetch-done flag.
 */
class RetailRegisterRepo @Inject constructor(
    val apiService: RegisterApiService,
    val prefs: RegisterRepository,
    private val registerOpenState: RetailSyncPreferences,
    val ioDispatcher: CoroutineDispatcher,
    private val context: Context
) {

    // A missing value fails the cast with a NullPointerException
    fun getSessionOpenedTimeUnformatted(): String {
        return prefs.preferences.getString("session_opened_time_unformatted", "") as String
    }

    /**
     * Uses the same empty-string default and cast as the getter above.
     */
    fun getSalesRegisterName(): String {
        return prefs.preferences.getString("sales_register_name", "") as String
    }

    fun getSalesRegisters(): Flow<Result2<String>> {
        // Sent as the filter_by entry of the query map. The body is not parsed here; the collector
        // gets it as a raw JSON string.
        val filterBy = "Status.UnmappedRegisters"
        return flow {
            emit(Result2.Loading)
            when (val apiResponse = executeApiCall(ioDispatcher) { apiService.getSalesRegisters(hashMapOf("filter_by" to filterBy)) }) {
                is ApiResult.Failure -> {
                    emit(Result2.Error(apiResponse.code, apiResponse.errorMessage))
                }

                is ApiResult.Success -> {
                    // A null body becomes an empty string, so Success can carry "".
                    val responseJsonString = apiResponse.value?.string() ?: ""

                    emit(Result2.Success(responseJsonString, 2))
                }
            }
        }
    }

    fun updateSalesRegister(salesRegister: DeviceRegister, offlineDeviceId: String) = flow {
        emit(Result2.Loading)
        when (val apiResponse = executeApiCall(ioDispatcher) { updateSalesRegisterApiResponse(salesRegister, offlineDeviceId, this@RetailRegisterRepo) }
        ) {
            is ApiResult.Failure -> { emit(Result2.Error(apiResponse.code, apiResponse.errorMessage)) }

            is ApiResult.Success -> {
                val responseJsonString = apiResponse.value?.string() ?: ""
                // The stored register is replaced only when the response contains a device
                // register. Otherwise the selection stays as it was, but Success is still emitted
                // with the parsed response.
                val salesRegisterResponse = BaseAppDelegate.gson.fromJson(responseJsonString, SalesRegisterUpdate::class.java)
                // updateSelectedRegisterPreference is a suspend function, so it can be called here
                // because the flow builder runs in a coroutine.
                salesRegisterResponse.deviceRegister?.let { updateSelectedRegisterPreference(it) }
                emit(Result2.Success(salesRegisterResponse, 2))
            }
        }
    }

    // Stops the pending prefetch work before storing the newly selected register
    suspend fun updateSelectedRegisterPreference(deviceRegister: DeviceRegister){
        RetailPrefetchWorkHelper.cancel(context)
        prefs.setRegister(deviceRegister)
    }


    fun unmapSalesRegister(salesRegisterId: String) = flow {
        emit(Result2.Loading)
        when (val apiResponse = executeApiCall(ioDispatcher) {
            unmapSalesRegisterApiResponse(salesRegisterId, this@RetailRegisterRepo)
        }) {
            is ApiResult.Failure -> {
                emit(Result2.Error(apiResponse.code, apiResponse.errorMessage))
            }
            is ApiResult.Success -> {
                // On success, local state is cleared in order: prefetch work is cancelled, the
                // stored register details are set to null, and the prefetch-done flag is set back
                // to false. A failure leaves all three unchanged.
                RetailPrefetchWorkHelper.cancel(context)
                prefs.saveRegisterDetails(null)
                registerOpenState.setPrefetchDone(false)
                // The body is not read, so the collector gets an empty string.
                emit(Result2.Success("", 2))
            }
        }
    }


    fun closeSalesRegisterWithoutSession() = flow {
        emit(Result2.Loading)
        when (val apiResponse = executeApiCall(ioDispatcher) {
            closeSalesRegisterWithoutSessionApiResponse()
        }
        ) {
            is ApiResult.Failure -> {
                emit(Result2.Error(apiResponse.code, apiResponse.errorMessage))
            }

            is ApiResult.Success -> {
                val responseJsonString = apiResponse.value?.string() ?: ""
                // Only the message field of the parsed model reaches the collector.
                val registerResponse = BaseAppDelegate.gson.fromJson(responseJsonString, BaseJsonModel::class.java)

                // The flag changes only after the server call succeeds. A failed call leaves it as
                // it was.
                putPreferenceValue(prefs.preferences, "is_register_open", false)

                emit(Result2.Success(registerResponse.message, 2))
            }
        }
    }

    fun getCashFlowSummary(sessionId:String) = flow {
        emit(Result2.Loading)
        when (val apiResponse = executeApiCall(ioDispatcher) {
            cashFlowSummaryApiResponse(sessionId)
        }
        ) {
            is ApiResult.Failure -> {
                emit(Result2.Error(apiResponse.code, apiResponse.errorMessage))
            }

            is ApiResult.Success -> {
                val responseJsonString = apiResponse.value?.string() ?: ""
                // data may be null; in that case Success carries null.
                val cashFlowSummary = BaseAppDelegate.gson.fromJson(responseJsonString, CashFlowResponse::class.java).data

                // If data or either field is missing, empty strings are passed on to
                // saveSessionStatus. Unlike in saveSessionDetails, they are not skipped.
                val status = cashFlowSummary?.status ?: ""
                val statusFormatted = cashFlowSummary?.statusFormatted ?: ""

                prefs.saveSessionStatus(status,statusFormatted)

                emit(Result2.Success(cashFlowSummary, 2))
            }
        }
    }

    fun openSalesRegisterWithoutSession() = flow {
        emit(Result2.Loading)
        when (val apiResponse = executeApiCall(ioDispatcher) {
            openSalesRegisterWithoutSessionApiResponse()
        }
        ) {
            is ApiResult.Failure -> {
                emit(Result2.Error(apiResponse.code, apiResponse.errorMessage))
            }

            is ApiResult.Success -> {
                val responseJsonString = apiResponse.value?.string() ?: ""
                val registerResponse = BaseAppDelegate.gson.fromJson(responseJsonString, BaseJsonModel::class.java)

                // Mirrors the close flow: the flag becomes true only after a successful response.
                putPreferenceValue(prefs.preferences, "is_register_open", true)

                emit(Result2.Success(registerResponse.message, 2))
            }
        }
    }

    fun openSalesRegister(salesRegisterId: String, registerOBj: SalesRegister) = flow {

        emit(Result2.Loading)
        when (val apiResponse = executeApiCall(ioDispatcher) {
            openSalesRegisterApiResponse(salesRegisterId, registerOBj)
        }
        ) {
            is ApiResult.Failure -> {
                emit(Result2.Error(apiResponse.code, apiResponse.errorMessage))
            }
            is ApiResult.Success -> {
                val responseJsonString = apiResponse.value?.string() ?: ""
                // No preference is written here; the collector receives the parsed response as it
                // is.
                val registerResponse = BaseAppDelegate.gson.fromJson(responseJsonString, SalesRegisterResponse::class.java)

                emit(Result2.Success(registerResponse, 2))
            }
        }
    }

    fun closeSalesRegister(closureId: String, salesRegisterObj: SalesRegister) = flow {
        emit(Result2.Loading)
        when (val apiResponse = executeApiCall(ioDispatcher) {
            closeSalesRegisterApiResponse(closureId, salesRegisterObj)
        }
        ) {
            is ApiResult.Failure -> {
                emit(Result2.Error(apiResponse.code, apiResponse.errorMessage))
            }

            is ApiResult.Success -> {
                val responseJsonString = apiResponse.value?.string() ?: ""
                // Unlike getCashFlowSummary, the whole CashFlowResponse is emitted, not just its
                // data. The stored session status is not updated.
                val registerResponse = BaseAppDelegate.gson.fromJson(responseJsonString, CashFlowResponse::class.java)

                emit(Result2.Success(registerResponse, 2))
            }
        }
    }

    fun submitForApproval(closureId: String, salesRegisterObj: SalesRegister) = flow {
        emit(Result2.Loading)
        when (val apiResponse = executeApiCall(ioDispatcher) {
            // The arguments are passed in a different order from closeSalesRegister: the register
            // object comes first, then this repository, then closureId.
            submitForApprovalApiResponse(salesRegisterObj, this@RetailRegisterRepo, closureId)
        }
        ) {
            is ApiResult.Failure -> {
                emit(Result2.Error(apiResponse.code, apiResponse.errorMessage))
            }

            is ApiResult.Success -> {
                val responseJsonString = apiResponse.value?.string() ?: ""
                // Parsed into the same response type as closing a register, and emitted whole.
                val registerResponse = BaseAppDelegate.gson.fromJson(responseJsonString, CashFlowResponse::class.java)

                emit(Result2.Success(registerResponse, 2))
            }
        }
    }

    /**
     * Writes one session's fields into prefs.preferences. An empty id, an empty status pair or an
     * empty unformatted time leaves the stored value as it was. The session number and the display
     * opened time are always written, even when empty. Example: with sessionId "" and
     * sessionNumber "7", the old id stays and the number becomes "7".
     */
    fun saveSessionDetails(sessionId:String,sessionNumber:String,sessionOpenedTime:String,sessionOpenedTimeUnformatted:String,sessionStatus:String,sessionStatusFormatted:String){
        val preferences = prefs.preferences
        if(sessionId.isNotEmpty()){
            putPreferenceValue(preferences, "sales_register_session_id", sessionId)
        }
        // Both status strings must be non-empty. For example, status "open" with an empty
        // formatted status saves neither.
        if(sessionStatus.isNotEmpty() && sessionStatusFormatted.isNotEmpty()){
            prefs.saveSessionStatus(sessionStatus, sessionStatusFormatted)
        }
        putPreferenceValue(preferences, "sales_register_session_number", sessionNumber)
        putPreferenceValue(preferences, "session_opened_time", sessionOpenedTime)
        if(sessionOpenedTimeUnformatted.isNotEmpty()){
            // This is the key read by getSessionOpenedTimeUnformatted, so it keeps its last
            // non-empty value.
            putPreferenceValue(preferences, "session_opened_time_unformatted", sessionOpenedTimeUnformatted)
        }
    }
}
