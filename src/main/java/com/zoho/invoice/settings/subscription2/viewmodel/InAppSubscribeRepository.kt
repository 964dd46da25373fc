package com.zoho.invoice.settings.subscription2.viewmodel

import android.content.Context
import com.android.billingclient.api.Purchase
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.subscription.SubscriptionPlanObj
import com.zoho.invoice.settings.subscription2.model.CurrentSubscriptionResponse
import com.zoho.invoice.util.PreferenceUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import result.Result
import result.Result2

/**
 * The subscription screen's requests: the plans sold in the store, the organization's current
 * subscription, a store purchase's receipt for the server to validate, and the move to the free
 * plan. Each request is a flow: Loading, then the answer.
 */
class InAppSubscribeRepository(private val context: Context) {

    fun getOrgCurrencySymbol(): String = PreferenceUtil.getCurrencySymbol(context)

    fun getOrgDateFormat(): String = PreferenceUtil.getDateFormat(context)

    fun getPlanList(): Flow<Result2<SubscriptionPlanObj>> = request({ parse(it, SubscriptionPlanObj::class.java) }) {
        sendGETRequest(REQUEST_PLANS, module = PLANS_PATH)
    }

    /** The licence details request the subscription screens send. */
    fun getCurrentSubscriptionDetails(): Flow<Result2<CurrentSubscriptionResponse>> =
        request({ parse(it, CurrentSubscriptionResponse::class.java) }) {
            sendGETRequest(REQUEST_LICENSE, retryCount = 0)
        }

    /**
     * Sends [purchase]'s receipt (its plan, signature and store JSON) as the receipt request does;
     * answers the plan code and the purchase token once the server accepts it.
     */
    fun validatePurchase(purchase: Purchase): Flow<Result<Pair<String, String>>> {
        val planCode = purchase.products.firstOrNull().orEmpty()
        val receiptJson = JSONObject()
            .put("plan_code", planCode)
            .put("receipt_signature", purchase.signature)
        val params = hashMapOf<String, Any>("json" to receiptJson.toString(), "plan_code" to planCode)
        params["form_data"] = hashMapOf<String, Any>("receipt_data" to purchase.originalJson)
        return request({ it }) { sendPOSTRequest(REQUEST_RECEIPT, dataHash = params) }.map { result ->
            when (result) {
                is Result2.Success -> Result.Success(Pair(planCode, purchase.purchaseToken))
                is Result2.Error -> Result.Error(result.code, result.msg)
                is Result2.Loading -> Result.Loading
            }
        }
    }

    /** Moves the organization to the free plan; answers the server's message. */
    fun subscriptionStatusFlow(): Flow<Result2<String>> = request({ it.message.orEmpty() }) {
        sendPOSTRequest(REQUEST_FREE_PLAN, module = FREE_PLAN_PATH)
    }

    private fun <T> parse(holder: ResponseHolder, type: Class<T>): T =
        BaseAppDelegate.gson.fromJson(holder.jsonString ?: "{}", type)

    private fun <T> request(read: (ResponseHolder) -> T, send: ZIApiController.() -> Unit): Flow<Result2<T>> = callbackFlow {
        trySend(Result2.Loading)
        val controller = ZIApiController(context, object : ApiResponseListener {
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                trySend(Result2.Success(read(response as ResponseHolder), 2))
                close()
            }

            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
                val holder = response as? ResponseHolder
                trySend(Result2.Error(holder?.errorCode ?: -1, holder?.message.orEmpty()))
                close()
            }
        })
        controller.send()
        awaitClose { controller.setNetworkCallback(null) }
    }

    private companion object {
        const val REQUEST_LICENSE = 198
        const val REQUEST_RECEIPT = 199
        const val REQUEST_PLANS = 701
        const val REQUEST_FREE_PLAN = 702
        const val PLANS_PATH = "inapppurchase/plans"
        const val FREE_PLAN_PATH = "inapppurchase/freeplan"
    }
}
