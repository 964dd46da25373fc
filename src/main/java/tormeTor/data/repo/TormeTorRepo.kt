/*
 * Wraps the cash transaction endpoints of TormeTorApi in cold flows that run only when collected.
 * Each call emits Loading, runs the request through dispatcher.safeApiCall, then maps
 * ApiResult.Failure to Result2.Error and ApiResult.Success to Result2.Success, reading the body
 * with the shared gson. Three paths also change local data through localDataStore: details can
 * overwrite the stored row, fetched reasons are persisted, and a delete clears the row. Feature
 * and approval settings come from localDataStore.prefs.
 */
package tormeTor.data.repo

import tormeTor.data.model.TormeTorData
import cashapi.TormeTorApi
import cashreason.TormeTorReasonsResponse
import tormetor.model.TormeTorResponse
import tormetor.model.CashTransaction
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.safeApiCall
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import register.data.repo.RegisterRepository
import result.Result2

/**
 * localDataStore is public and supplies both the preferences and the database accessor used below;
 * registerRepository supplies the sales register session id sent with create and edit requests.
 */
class TormeTorRepo @Inject constructor(
    private val api: TormeTorApi,
    private val registerRepository: RegisterRepository,
    private val dispatcher: CoroutineDispatcher,
    val localDataStore: TormeTorLocalDataStore,
) {
    /**
     * Read once, when the repository is built, so a later change to the preference is not seen by
     * an existing instance, unlike isSubmitMode, which rereads prefs on every access.
     */
    val cashManagementEnabled = PreferenceUtil.isFeatureEnabled(
        localDataStore.prefs,
        "cash_management"
    )

    /**
     * Cash in and out need approval when an approval type other than none is set for cash
     * management: saving then submits the transaction instead of recording it.
     */
    val isSubmitMode: Boolean
        get() = (localDataStore.prefs.getString("cash_management_approval_type", "") ?: "")
            .let { it.isNotEmpty() && it != "no_approval" }

    /**
     * Api call to create & edit cash transaction
     * cashTransactionId is blank when creating a new cash transaction
     */
    fun createOrEditCashTransactions(
        data: TormeTorData,
        cashTransactionId: String,
    ) = flow {
        emit(Result2.Loading)
        // A null cashTransactionType is sent as an empty transaction_type rather than being left
        // out of the query.
        val result = dispatcher.safeApiCall {
            val queryMap = HashMap<String, String>()
            queryMap["transaction_type"] = data.cashTransactionType ?: ""
            queryMap["session_id"] = registerRepository.getSalesRegisterSessionId()
            val json = data.constructRequestJson()
            val requestBody = APIUtil.buildJsonRequestBody(json, null, null)

            // isNotBlank treats whitespace as blank, so an id of "" or "  " creates a new
            // transaction and only a real id edits one.
            if(cashTransactionId.isNotBlank())
                 api.editCashTransaction(cashTransactionId, queryMap, requestBody)
            else
                api.createCashTransaction(queryMap, requestBody)
        }

        // This method alone reports failures to tracking, sending the error message and code as
        // event properties before the Error is emitted.
        when(result){
            is ApiResult.Failure -> {
                val eventProperties = HashMap<String, String>()
                eventProperties["error"] = result.errorMessage
                eventProperties["error_code"] = result.code.toString()
                TrackingUtils.trackEventWithProperties("cash_transaction_api_failure", "api_failures", eventProperties)
                emit(Result2.Error(result.code, result.errorMessage))
            }
            is ApiResult.Success -> {
                // A null body becomes an empty string before parsing.
                val resultJson = result.value?.string().orEmpty()
                // Only the message field of the reply is read; the saved transaction itself is not
                // returned or cached here.
                val message = BaseAppDelegate.gson.fromJson(resultJson, BaseJsonModel::class.java).message
                emit(Result2.Success(message, 2))
            }
        }
    }

    /**
     * refreshDetails decides whether the fetched transaction also overwrites its row in the local
     * cash_management table; either way the parsed transaction is emitted.
     */
    fun getCashTransactionDetails(
        cashTransactionId: String,
        refreshDetails: Boolean
    ) = flow {
        emit(Result2.Loading)
        val result = dispatcher.safeApiCall {
            val queryParams = HashMap<String, String>()
            queryParams["formatneeded"] = "true"
            api.getCashTransactionDetails(cashTransactionId, queryParams)
        }

        when (result) {
            is ApiResult.Failure -> emit(Result2.Error(result.code, result.errorMessage))
            is ApiResult.Success -> {
                val resultJson = result.value?.string().orEmpty()
                val response = BaseAppDelegate.gson.fromJson(resultJson, TormeTorResponse::class.java)
                val cashTransaction = response.cashTransaction

                // The database write runs on the IO dispatcher and completes before Success is
                // emitted. If the response has no cashTransaction, the write is skipped and
                // Success carries null.
                withContext(Dispatchers.IO){
                    if (refreshDetails) {
                        cashTransaction?.let {
                            localDataStore.mDatabaseAccessor.updateRowsInDB(CashTransaction(it), "cash_management", null, null, null, null)
                        }
                    }
                }

                emit(Result2.Success(cashTransaction, 2))
            }
        }
    }

    fun getCashTransactionReasonsFromAPI() = flow {
        emit(Result2.Loading)
        val result = dispatcher.safeApiCall { api.getCashTransactionReasons() }
        when(result){
            is ApiResult.Success -> {
                val jsonString = result.value?.string().orEmpty()
                val reasons = BaseAppDelegate.gson.fromJson(
                    jsonString,
                    TormeTorReasonsResponse::class.java
                ).reasons

                // Reasons are stored locally before Success is emitted, and nothing is stored when
                // the request fails.
                localDataStore.persistCashTransactionReasonsToDb(reasons)
                emit(Result2.Success(reasons, 2))
            }
            is ApiResult.Failure -> emit(Result2.Error(result.code, result.errorMessage))
        }
    }

    fun deleteCashTransaction(cashTransactionId: String) = flow {
        emit(Result2.Loading)

        val result = dispatcher.safeApiCall {
            api.deleteCashTransaction(cashTransactionId)
        }

        when (result) {
            is ApiResult.Failure -> emit(Result2.Error(result.code, result.errorMessage))
            is ApiResult.Success -> {
                val json = result.value?.string().orEmpty()
                val message = BaseAppDelegate.gson.fromJson(
                    json,
                    TormeTorResponse::class.java
                ).message

                // The local row, matched by cash_transaction_id, is cleared only after the server
                // confirms the delete. On failure the local table keeps the row.
                withContext(Dispatchers.IO) {
                    localDataStore.mDatabaseAccessor.clearTable(
                        RetailContract.CashTransactions.contentUri,
                        "cash_transaction_id=?",
                        arrayOf(cashTransactionId)
                    )
                }

                emit(Result2.Success(message, 2))
            }
        }
    }

    /**
     * Unlike delete, this leaves the local table unchanged. In this class,
     * getCashTransactionDetails with refreshDetails set is the only path that rewrites a stored
     * transaction row.
     */
    fun recordCashTransaction(cashTransactionId: String)=flow{
        emit(Result2.Loading)

        val response = dispatcher.safeApiCall { api.recordCashTransaction(cashTransactionId) }

        when(response){
            is ApiResult.Success -> {
                val json=response.value?.string().orEmpty()
                val message = BaseAppDelegate.gson.fromJson(
                    json,
                    TormeTorResponse::class.java
                ).message
                emit(Result2.Success(message, 2))
            }
            is ApiResult.Failure -> emit(Result2.Error(response.code, response.errorMessage))
        }
    }
    /** Sends status action [action] (approve, reject, ...) for the transaction; emits the server's message. */
    fun updateCashTransactionStatus(cashTransactionId: String, action: String) = flow {
        // As with record and submit, no local data is updated here; only the server message
        // reaches the collector.
        emit(Result2.Loading)
        val result = dispatcher.safeApiCall { api.updateCashTransactionStatus(cashTransactionId, action) }
        when (result) {
            is ApiResult.Success -> {
                val json = result.value?.string().orEmpty()
                val message = BaseAppDelegate.gson.fromJson(json, TormeTorResponse::class.java).message
                emit(Result2.Success(message, 2))
            }
            is ApiResult.Failure -> emit(Result2.Error(result.code, result.errorMessage))
        }
    }

    /**
     * This is the submission request that the isSubmitMode comment refers to. It has the same
     * shape as record: one call, a message on success, and an Error with code and message on
     * failure.
     */
    fun submitCashTransaction(cashTransactionId: String) = flow {
        emit(Result2.Loading)
        val result = dispatcher.safeApiCall { api.submitCashTransaction(cashTransactionId) }
        when (result) {
            is ApiResult.Success -> {
                val json=result.value?.string().orEmpty()
                val message = BaseAppDelegate.gson.fromJson(json, TormeTorResponse::class.java).message
                emit(Result2.Success(message, 2))
            }
            is ApiResult.Failure ->
                emit(Result2.Error(result.code, result.errorMessage))
        }
    }
}
