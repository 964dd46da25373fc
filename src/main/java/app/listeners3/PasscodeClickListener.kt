/*
 * Dispatches a dialog press to one of five actions by the action number: confirming and saving a
 * transaction, closing an e-way bill activity, sending a request for a payment, finishing a
 * transaction form's activity, or turning on the app passcode. Each branch casts the untyped
 * target to the type it needs.
 */
package app.listeners3

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zoho.applock.PasscodeSettingsActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.finance.clientapi.core.ApiRequestHelper

class PasscodeClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                with(target as CreateTransactionFragment) {
                    // The confirmed flag is set before saveTransaction, so the save runs with the
                    // confirmation already recorded.
                    dataHelper.isConfirmed = true
                    saveTransaction()
                }
            }
            1 -> (target as CreateEWayBillActivity).finish()
            2 -> {
                val presenter = (target as PaymentsDetailsFragment).mPresenter
                // This request has no body or path segment and is addressed to the fixed
                // customerpayments module, not to a derived module path.
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 493, presenter.entityId, null, null, null, null, null, "customerpayments", 380)
                presenter.mView?.setLoadingState(true, true)
            }
            3 -> (target as BaseTransactionsFragment).mActivity.finish()
            else -> {
                val activity = target as FragmentActivity
                TrackingUtils.trackEvent("enable_passcode", "settings")
                val appDelegate = BaseAppDelegate.instance
                // Without an app delegate only the tracking event happens. With one, app lock is
                // set up before the passcode settings screen starts, with the INTENT_STARTED_FROM
                // extra attached.
                if (appDelegate != null) {
                    appDelegate.initAppLock()
                    val intent = Intent(activity, PasscodeSettingsActivity::class.java)
                    intent.putExtra("INTENT_STARTED_FROM", 108)
                    activity.startActivity(intent)
                }
            }
        }
    }

}
