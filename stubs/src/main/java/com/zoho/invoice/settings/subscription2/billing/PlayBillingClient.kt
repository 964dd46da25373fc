package com.zoho.invoice.settings.subscription2.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Stand-in for Google Play Billing's BillingClient: there is no Play Store here. It connects, sells
 * nothing (no product details, no purchases) and answers every purchase as unpaid
 * (BILLING_UNAVAILABLE), so the plan and licence checks stay as the server says. A test may set
 * [testPurchases]; a purchase flow then answers OK with those purchases.
 */
class PlayBillingClient(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val purchasesUpdatedListener: PurchasesUpdatedListener,
) {

    var isReady: Boolean = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(result(BillingClient.BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        listener.onProductDetailsResponse(
            result(BillingClient.BillingResponseCode.OK),
            QueryProductDetailsResult.create(emptyList(), emptyList()),
        )
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK), testPurchases.orEmpty())
    }

    /** Answers unpaid unless a test has set [testPurchases]; the listener hears the same answer. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val purchases = testPurchases
        val answer = if (purchases == null) {
            result(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Google Play billing is not available")
        } else {
            result(BillingClient.BillingResponseCode.OK)
        }
        purchasesUpdatedListener.onPurchasesUpdated(answer, purchases)
        return answer
    }

    private fun result(code: Int, message: String = ""): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    companion object {
        /** Purchases a test makes the store answer with; null (the default) means no purchase. */
        @JvmStatic
        var testPurchases: List<Purchase>? = null
    }
}
