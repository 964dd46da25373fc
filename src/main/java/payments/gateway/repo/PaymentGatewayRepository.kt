/*
 * Wraps the initiate, cancel and status payment calls as cold flows: nothing runs until a flow is
 * collected, then it emits Loading, runs the API call on the injected dispatcher through
 * callOnDispatcher, and maps the ApiResult to one Success or Error. A Failure keeps its code and
 * message. The repository holds no state of its own beyond the injected api and dispatcher.
 */
package payments.gateway.repo

import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.callOnDispatcher
import ex.PaymentApi
import payment.transaction.InitiateTransactionReq
import payment.transaction.InitiatedTransResultDetails
import payment.transaction.StatusData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import result.Result2

class PaymentGatewayRepository @Inject constructor(
    private val paymentApi: PaymentApi,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Emits the response's data on success, which may be null if the body or its data is absent.
     */
    fun initiateTransaction(
        request: InitiateTransactionReq
    ): Flow<Result2<InitiatedTransResultDetails?>> = flow {
        emit(Result2.Loading)
        when (val result = callOnDispatcher(dispatcher) {
            // The JSON body is built inside the dispatcher block, so serialization also runs on
            // the dispatcher and not in the collector's context.
            val requestBodyString = JSONObject().apply {
                put("amount", request.amount)
                put("payment_reference_id", request.paymentReferenceId)
                put("gateway", request.gateway)
                put("type", request.type)
                // Terminal id is only sent when one is set
                request.terminalId?.let { put("terminal_id", it) }
            }.toString()

            val body = APIUtil.buildJsonRequestBody(requestBodyString, null, null)

            paymentApi.initiateTransaction(body)

        }) {
            is ApiResult.Success -> emit(Result2.Success(result.value?.data, 2))
            is ApiResult.Failure -> emit(Result2.Error(result.code, result.errorMessage))
        }
    }

    fun cancelTransaction(
        transactionId: String
    ): Flow<Result2<Boolean>> = flow {
        emit(Result2.Loading)
        when (val result = callOnDispatcher(dispatcher) {
            paymentApi.cancelTransaction(transactionId)

        }) {
            is ApiResult.Success -> {
                // A body with code 0 gives Success(true); any other code, or a null body, gives
                // Success(false) rather than an Error.
                val success = result.value?.code == 0
                emit(Result2.Success(success, 2))
            }
            is ApiResult.Failure -> emit(Result2.Error(result.code, result.errorMessage))
        }
    }

    /**
     * Same shape as initiateTransaction; a null data value is passed on as a Success holding null.
     */
    fun  fetchStatus(transactionId: String): Flow<Result2<StatusData?>> = flow {
        emit(Result2.Loading)
        when (val result = callOnDispatcher(dispatcher) {
            paymentApi.fetchStatus(transactionId)
        }
        ) {
            is ApiResult.Success -> emit(Result2.Success(result.value?.data, 2))
            is ApiResult.Failure -> emit(Result2.Error(result.code, result.errorMessage))
        }
    }

}
