/*
 * Receives the result of a purchases query from a Play Billing client and hands it to the main
 * navigation. Only a successful response holding exactly one non-null purchase reaches the
 * navigator, posted onto the activity's UI thread; any other result is dropped. Either way, the
 * handler then ends the client's connection, so each instance serves a single query.
 */
package util

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.mainNavigation.MainNavigationListener

class PurchasesResponseHandler(
    val activity: Activity,
    val billingClient: BillingClient,
    val navigator: MainNavigationListener,
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List <Purchase?>) {
        // Trace message of the query result; it is built but not printed here
        val msg = "queryPurchasesAsync: BillingResponse ${billingResult.responseCode} ${billingResult.debugMessage}"
        BaseAppDelegate.gson
        BaseAppDelegate.isDebugBuild()
        // Response code 0 is BillingResponseCode.OK. An empty list, several purchases, or a null
        // entry are ignored.
        if (billingResult.responseCode == 0 && purchases.size == 1 && purchases[0] != null) {
            this.activity.runOnUiThread {
                navigator.onPurchasesQueried(purchases)
            }
        }
        try {
            // Runs whatever the result, so a further query needs the client connected again. A
            // failure here is recorded as a non-fatal only when Apptics is enabled, and is
            // otherwise swallowed.
            billingClient.endConnection()
        } catch (e: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) AppticsNonFatals.recordNonFatalException(e, null)
        }
    }
}
