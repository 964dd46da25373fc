/*
 * Wraps three SMS one-time-password calls (send, resend and verify) in cold flows. Each flow first
 * emits Loading, then makes its api call through callOnDispatcher with the injected dispatcher. It
 * ends with one Success holding the data field of the Gson-parsed OtpResponse, or one Error
 * carrying the failure's code and message. Nothing runs until a flow is collected, and every
 * collection repeats the request.
 */
package checkout.loyalty.data.repo

import app.otp.SmsOtpApi
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.callOnDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import otp.model.OtpData
import otp.model.OtpResponse
import result.Result

class RetailOtpVerificationRepo(
    val api: SmsOtpApi,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * customerId is passed as its own argument, while otpId goes into a string map under the
     * otp_id key.
     */
    fun reSendOtp(customerId: String, otpId: String): Flow<Result<OtpData?>> = flow {
        emit(Result.Loading)
        when (val response = callOnDispatcher(dispatcher) {
            val map = HashMap<String, String>()
            map["otp_id"] = otpId
            api.resendOtp(customerId, map)
        }) {
            is ApiResult.Success -> {
                // A missing body becomes an empty string before it is parsed.
                val json = response.value?.string() ?: ""
                val data = BaseAppDelegate.gson.fromJson(json, OtpResponse::class.java).data
                emit(Result.Success(data))
            }
            is ApiResult.Failure -> {
                // Failures are emitted as values rather than thrown, so the flow completes
                // normally on either branch.
                emit(Result.Error(response.code, response.errorMessage))
            }
        }
    }

    /**
     * Takes only the customer id and builds no request map.
     */
    fun sendOtp(customerId: String): Flow<Result<OtpData?>> = flow {
        emit(Result.Loading)
        when (val response = callOnDispatcher(dispatcher) {
            api.sendOtp(customerId)
        }) {
            is ApiResult.Success -> {
                val json = response.value?.string() ?: ""
                val data = BaseAppDelegate.gson.fromJson(json, OtpResponse::class.java).data
                emit(Result.Success(data))
            }
            is ApiResult.Failure -> {
                emit(Result.Error(response.code, response.errorMessage))
            }
        }
    }

    /**
     * Sends the entered code and its otp_id together in one map, with no customer id.
     */
    fun verifyOtp(otp: String, otpId: String): Flow<Result<OtpData?>> = flow {
        emit(Result.Loading)
        when (val response = callOnDispatcher(dispatcher) {
            val map = HashMap<String, String>()
            map["otp"] = otp
            map["otp_id"] = otpId
            api.verifyOtp(map)
        }) {
            is ApiResult.Success -> {
                val json = response.value?.string() ?: ""
                val data = BaseAppDelegate.gson.fromJson(json, OtpResponse::class.java).data
                emit(Result.Success(data))
            }
            is ApiResult.Failure -> {
                emit(Result.Error(response.code, response.errorMessage))
            }
        }
    }
}
