/*
 * Runs one of several unrelated dialog-button actions, chosen by the actionId fixed at
 * construction, and casts target to the type that branch needs. A target of the wrong type for its
 * id throws ClassCastException when the button is clicked. The which argument is ignored, so every
 * button that shares one instance runs the same action. Any actionId other than 0 to 6 falls
 * through to the Stripe branch.
 */
package com.zoho.apptics.appupdates

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.modules.contact.create.contactPerson.ContactPersonFragment
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.ui.DefaultActivity
import com.zoho.invoice.util.SubscriptionDialogs
import com.zoho.invoice.util.InvoiceUtil
import app.authorize.setup.PaymentGatewayFragment2
import stripe.setup.StripeSetupFragment
import stripe.setup.BaseView

// Shared dialog button listener; actionId selects which screen's action runs on target.
class AppticsDialogClickListener(val target: Any, val actionId: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (actionId) {
            // Sets the nonSupportedUpdateAlertCancelled preference first, then reports the
            // ignored-alert stat under the alert's updateId.
            0 -> {
                val data = target as AppticsAppUpdateAlertData
                AppticsInAppUpdates.module.getPreferences().edit()
                    .putBoolean("nonSupportedUpdateAlertCancelled", true).apply()
                AppticsInAppUpdates.sendStats(
                    data.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.NON_SUPPORTED_UPDATED_ALERT_IGNORED
                )
            }

            // Branches 1 and 5 both open the subscription page and differ only in the source tag
            // passed along.
            1 -> SubscriptionDialogs.openSubscriptionPage(target as Context, "api_failure")
            2 -> (target as ContactPersonFragment).mActivity.finish()
            3 -> (target as DetailsFragment).openSalesOrder()
            4 -> {
                val t = target as OtherDetailsFragment
                InvoiceUtil.openUrlInBrowser(
                    t.mActivity,
                    t.getString(R.string.zb_amazon_pii_help_doc_link, DensityUtils.getDomain(), "erp")
                )
            }
            5 -> {
                SubscriptionDialogs.openSubscriptionPage(
                    target as DefaultActivity,
                    "trial_expired_dialog"
                )
            }
            6 -> {
                val t = target as PaymentGatewayFragment2
                // The result intent carries the gateway name, which is null when gatewayConfig is
                // null, and an updateDisplay flag of true.
                val intent = Intent()
                intent.putExtra("paymentGatewayName", t.gatewayConfig?.gatewayName)
                intent.putExtra("updateDisplay", true)
                (t.activity as PaymentGatewayEditActivity).setResult(-1, intent)
                (t.activity as PaymentGatewayEditActivity).finish()
            }
            else -> {
                val presenter = (target as StripeSetupFragment).presenter
                // When the presenter is null, nothing happens; otherwise the view is notified with
                // 1 before the request is sent.
                if (presenter != null) {
                    val view = presenter.mView as BaseView?
                    view?.notifyView(1, null)
                    presenter.mAPIRequestController.sendRequest(243, "", urlPath = "stripe")
                }
            }
        }
    }
}
