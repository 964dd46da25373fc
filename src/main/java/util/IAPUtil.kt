package util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

object IAPUtil {

    /**
     * Returns the purchases list only when the response code is 0 (OK), otherwise null.
     */
    suspend fun queryPurchasesFromBillingClient(billingClient: BillingClient): Any? {
        val param = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        // Completed by the listener. await has no timeout, so it suspends until the listener
        // fires.
        val deferred = CompletableDeferred<PurchasesResult>()
        billingClient.queryPurchasesAsync(
            param,
            PurchasesResponseListener { billingResult, purchases ->
                deferred.complete(PurchasesResult(billingResult, purchases))
            }
        )

        val responseResult = deferred.await()
        with(responseResult) {
            if (billingResult.responseCode == 0) {
                return purchasesList
            }
            return null
        }
    }

    /**
     * runBlocking blocks the calling thread until the query finishes.
     */
    fun queryPreviousPurchases(billingClient: BillingClient): List<*>? {
        var result: Any? = null
        runBlocking {
            result = queryPurchasesFromBillingClient(billingClient)
        }
        // Throws ClassCastException if the value is neither null nor a List.
        return result as List<*>?
    }
}
