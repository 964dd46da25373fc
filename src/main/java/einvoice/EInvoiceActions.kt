package einvoice

import android.content.Context
import androidx.compose.foundation.gestures.f
import androidx.compose.foundation.text.b2_2
import app.einvoice.EInvoiceHelper
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.DialogUtils

/**
 * E-invoice texts and actions of a transaction's details screen. [EInvoiceHelper] gives the
 * built-in texts; [EInvoiceActionsImpl] those of the organization's e-invoice label meta.
 */
interface EInvoiceActions {

    fun showPushConfirmation(eInvoiceType: String?, activity: BaseActivity, actionClickListener: f)

    fun getCopyLabel(context: Context): String

    /** With [canShowPushWarning] the warning offers the push ([einvoiceLabelsMapClickListener]); else it only says to wait. */
    fun showPushWarning(transactionType: String?, activity: BaseActivity, canShowPushWarning: Boolean, einvoiceLabelsMapClickListener: b2_2)

    fun getLifeCycleTitle(context: Context): String

    /** Title of the push action (the push_to_irp menu item) for [transactionType]. */
    fun getPushTitle(activity: BaseActivity, transactionType: String?): String

    fun isExcludedFromEInvoice(transactionType: String?, pushed: Boolean): Boolean

    fun getStatusDescription(context: Context, status: String?, moduleAPIName: String?, statusDescription: String?): String

    /** The push goes on ([onProceed]) only for users allowed to push e-invoices; others are told they may not. */
    fun startPushToIRP(module: String?, activity: BaseActivity, onProceed: () -> Unit) {
        if (EInvoiceHelper.isEInvoicePushAllowed(activity)) {
            onProceed()
        } else {
            DialogUtils.showMessageDialog(
                activity,
                getLifeCycleTitle(activity),
                activity.getString(R.string.zb_permission_denied),
                R.string.zohoinvoice_android_common_ok,
                null,
            )
        }
    }

    /**
     * Once e-invoicing is set up, a transaction still to be pushed (or whose push failed) gets the
     * e-invoice actions before anything else is done with it.
     */
    fun shouldShowActions(status: String?, isSetupComplete: Boolean): Boolean {
        return isSetupComplete && (status == "yet_to_be_pushed" || status == "failed")
    }

    /** The push warning of [module]; pushing (when [isEInvoicePermitted]) runs [onUpdated]. */
    fun showActions(module: String?, activity: BaseActivity, isEInvoicePermitted: Boolean, onUpdated: () -> Unit) {
        showPushWarning(module, activity, isEInvoicePermitted, b2_2(onUpdated, 10))
    }
}
