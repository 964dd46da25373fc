package com.zoho.invoice.modules.mainNavigation

import com.android.billingclient.api.Purchase

/**
 * Told, on the UI thread, about the store subscriptions found for the signed-in account.
 */
fun interface MainNavigationListener {
    fun onPurchasesQueried(purchases: List<Purchase?>)
}
