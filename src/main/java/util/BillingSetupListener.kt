package util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.a0_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.y
import com.google.android.gms.internal.play_billing.zzbt
import com.google.android.gms.internal.play_billing.zzie
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.mainNavigation.MainNavigationListener

class BillingSetupListener(
    val activity: Activity,
    val billingClient: c_2,
    val navigator: MainNavigationListener
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        BaseAppDelegate.isDebugBuild()
        val responseCode = billingResult.a
        val billingClient = billingClient
        val activity = activity
        // Only response code 0 (OK) starts the subscription query. Any other code falls through to
        // b() below.
        if (responseCode == 0) {
            PurchasesResponseHandler(activity, billingClient, navigator).run {
                // Query subscriptions; if the task could not be scheduled, report an empty result
                if (c_2.g(
                        a0_2(billingClient, this, "subs"),
                        30000L,
                        y(0, billingClient, this),
                        if (Looper.myLooper() == null) billingClient.e else Handler(Looper.myLooper()!!),
                        billingClient.f()
                    ) == null
                ) {
                    // A null from g means the query was never scheduled, so the handler is still
                    // called once with the result from s().
                    val errorResult = billingClient.s()
                    billingClient.x(9, errorResult, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC)
                    this.a(errorResult, zzbt.zzk())
                }
            }
            // Return so a successful setup never reaches b().
            return
        }
        try {
            billingClient.b()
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
            billingClient.b()
        } catch (e: Exception) {
            (BaseAppDelegate.instance ?: null)?.let {
                if (it.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }
}
