/*
 * Turns the callback-based product details query into a suspend call: the listener completes a
 * CompletableDeferred that the caller waits on.
 */
package com.zoho.invoice.settings.subscription2.viewmodel

import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred

internal suspend fun InAppSubscribeViewModel.queryProductDetails(queryProductDetailsParams: QueryProductDetailsParams): ProductDetailsResult {
    val client = billingClient
    val deferred = CompletableDeferred<ProductDetailsResult>()
    val listener = ProductDetailsResponseListener { billingResult, result ->
        deferred.complete(ProductDetailsResult(billingResult, result.productDetailsList))
    }
    client.queryProductDetailsAsync(queryProductDetailsParams, listener)
    // Suspends until the listener runs; if it never runs, the caller stays suspended until
    // cancelled.
    return deferred.await()
}
