package util

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.mainNavigation.MainNavigationListener

class BillingSetupListener(
    val activity: Activity,
    val billingClient: BillingClient,
    val navigator: MainNavigationListener
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        BaseAppDelegate.isDebugBuild()
        val responseCode = billingResult.responseCode
        val billingClient = billingClient
        val activity = activity
        // Only response code 0 (OK) starts the subscription query. Any other code falls through to
        // endConnection() below.
        if (responseCode == 0) {
            // Query subscriptions; the handler gets the result (an error result when the query
            // could not be run) and closes the connection.
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                PurchasesResponseHandler(activity, billingClient, navigator)
            )
            // Return so a successful setup never reaches endConnection().
            return
        }
        try {
            billingClient.endConnection()
        } catch (e: Exception) {
            (BaseAppDelegate.instance ?: null)?.let {
                if (it.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }

    /**
     * A disconnect is handled the same way as a failed setup.
     */
    override fun onBillingServiceDisconnected() {
        BaseAppDelegate.isDebugBuild()
        try {
            billingClient.endConnection()
        } catch (e: Exception) {
            (BaseAppDelegate.instance ?: null)?.let {
                if (it.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }
}
