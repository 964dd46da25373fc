/*
 * Fetches one invoice's details as a cold Flow that emits Loading, then either Success carrying
 * the parsed transaction or Error carrying the failure's code and message. The request runs
 * through executeApiCall on the injected dispatcher. On success, the raw response body is parsed
 * by a Gson instance that registers TransactionListJsonDeserializer for TransactionObj under the
 * "invoices" key.
 */
package saleshistory.data.repo

import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import com.google.gson.GsonBuilder
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.TransactionObj
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.executeApiCall
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api2.ApiService
import result.Result

class SalesHistoryDetailsRepo @Inject constructor(
    private val apiService: ApiService,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun fetchInvoiceDetails(invoiceId: String): Flow<Result<Details>> = flow {
        // Loading goes out before the request starts, so collectors see it ahead of any result or
        // error.
        emit(Result.Loading)
        when (val response = executeApiCall(ioDispatcher) {
            val queryParams = hashMapOf<String, String>()
            queryParams["formatneeded"] = "true"
            apiService.getInvoiceDetails(invoiceId, queryParams)
        }) {
            is ApiResult.Success -> {
                // A null body is turned into an empty string before parsing.
                val responseString = response.value?.string() ?: ""
                // A new Gson instance is built on every successful call.
                val converter  = GsonBuilder().registerTypeAdapter(TransactionObj::class.java, TransactionListJsonDeserializer(TransactionObj::class.java, "invoices")).create()
                val transactionDetails = converter.fromJson(responseString, TransactionObj::class.java)
                emit(Result.Success(transactionDetails.transaction))
            }

            is ApiResult.Failure -> {
                emit(
                    Result.Error(
                        response.code,
                        response.errorMessage
                    )
                )
            }
        }
    }

}
