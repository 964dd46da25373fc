/*
 * Fetches the invoice edit page and stores its rounding settings locally, reporting progress as a
 * Flow of Result2. The flow emits Loading, calls the remote source through callApi, then branches
 * on the ApiResult. On success the body text goes to background work that feeds the response
 * handler and inserts a settings row. On failure the error is tracked and emitted.
 */
package common.data.repo.invoicesettings

import androidx.compose.runtime.internal.StabilityInferred
import android.content.ContentProviderOperation
import com.zoho.finance.util.BackgroundTasks
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.clientapi.core.CommonAPIResponseHandler
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.callApi
import remote.InvoiceSettingsRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result2
import app.transaction.TransactionListResponseHandler

@StabilityInferred(parameters = 0)
class VellaTorSettingsRepo @Inject constructor(
    val remoteDataSource: InvoiceSettingsRemoteDataSource,
    val ioDispatcher: CoroutineDispatcher,
    val localDataStore: InvoiceSettingsRepository
    ) {

    /**
     * Cold flow: no request is made until a collector starts it, and each new collection repeats
     * the fetch.
     */
    fun fetchInvoiceEditPage(): Flow<Result2<Unit>> = flow {
        emit(Result2.Loading)

        val apiResult = callApi(ioDispatcher) {
            val params = hashMapOf(
                "formatneeded" to "true",
                "is_quick_create" to "true"
            )
            remoteDataSource.fetchEditPage(params)
        }

        when (apiResult) {
            is ApiResult.Success -> {
                val responseBody = apiResult.value
                // The body is read to a string once here, since an OkHttp body can be consumed
                // only once; a null body becomes an empty string that is still passed on.
                val responseStr = responseBody?.string() ?: ""
                // Persist the edit page in the background: 413 is the request code handed to the response handler
                BackgroundTasks.runInBackground {
                    TransactionListResponseHandler.handleResponse(
                        localDataStore.database.mContext,
                        413, responseStr, hashMapOf(
                            "module" to
                                    "invoices" as Any
                        ), 0, localDataStore.database.mOrgID, localDataStore.database
                    )
                    // The same string is parsed again into TransactionEditPage to pull out the
                    // rounding values.
                    val data =
                        CommonAPIResponseHandler.parseResponse(TransactionEditPage::class.java, "invoices", responseStr) as TransactionEditPage
                    // Inserts one row keyed by the organization id with the rounding type and both
                    // increments.
                    val op = ContentProviderOperation.newInsert(RetailContract.VellaTorSettings.contentUri)
                        .withValue("companyID", localDataStore.database.mOrgID)
                        .withValue("transaction_rounding_type", data.transaction_rounding_type)
                        .withValue("rounding_increment", data.roundingIncrement)
                        .withValue("tax_rounding_increment", data.tax_rounding_increment)
                    val ops = ArrayList<ContentProviderOperation>().apply { add(op.build()) }
                    CommonPersistHelper.applyBatchOperations(localDataStore.database.mContext.contentResolver, ops)
                }
                // Emitted right after the background block is scheduled, so collectors can see
                // Success before the settings row is written.
                emit(Result2.Success(Unit, 2))
            }

            is ApiResult.Failure -> {
                val properties: HashMap<String, String> =
                    hashMapOf(
                        "error" to apiResult.errorMessage,
                        "error_code" to apiResult.code.toString()
                    )
                // The properties map holds only strings, so the error code is stringified before
                // tracking.
                TrackingUtils.trackEventWithProperties(
                    "invoice_settings_fetch_api_failure",
                    "initial_api_failures", properties
                )
                emit(
                    Result2.Error(
                        apiResult.code,
                        apiResult.errorMessage
                    )
                )
            }
        }
    }
}
