/*
 * Wraps a coupon-validation call in a cold Flow of Result2 values, so nothing runs until it is
 * collected. Each collection first emits Loading, then builds a JSON body from the transaction
 * Details and sends it with the optional coupon code. A success response is parsed with the shared
 * Gson instance into a CouponListObj and emitted as Success, while a failed ApiResult becomes
 * Error with its code and message.
 */
package cart.data.repo

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.coupon.CouponListObj
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.callOnDispatcher
import api.CouponApi
import result.Result2
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RetailCouponRepo @Inject constructor(
    val mAPIService: CouponApi,
    val ioDispatcher: CoroutineDispatcher,
) {

     fun getCouponDetail(details: Details,couponCode : String?): Flow<Result2<CouponListObj>> = flow{
        emit(Result2.Loading)
        // Only the request building and the network call move to ioDispatcher; the emits stay in
        // the collector's context, as flow requires.
        val result = callOnDispatcher(ioDispatcher){

            val json = details.constructCouponRequestJSON()
            val requestBody = APIUtil.buildJsonRequestBody(json,null,null)
            mAPIService.fetchValidCoupons(requestBody,couponCode)
        }

        when (result) {
            is ApiResult.Success -> {
                // A null response body is turned into an empty string before parsing.
                val responseBodyString: String = result!!.value?.string() ?: ""
                val couponResponse =  BaseAppDelegate.gson.fromJson(responseBodyString,CouponListObj::class.java)
                emit(Result2.Success(couponResponse, 2))
            }

            is ApiResult.Failure -> {
                val map: HashMap<String, String> = HashMap()
                map["error"] = result.errorMessage
                map["error_code"] = "${result.code}"
                emit(Result2.Error(result.code, result.errorMessage))
            }
        }
    }


}
