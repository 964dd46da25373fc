/*
 * Handles dialog button clicks for five targets chosen by actionId. The retail checkout branch
 * reports its screen as detached before dismissing. The other branches confirm a JavaScript
 * result, forward the click to the email screen, clear a view-model error or finish the
 * fund-transfer activity.
 */
package checkout.ui

import android.content.DialogInterface
import android.webkit.JsResult
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.contact.requestRejectContact.ui.RequestRejectContactBottomSheet
import kotlinx.coroutines.flow.update

class CheckoutDialogClickListener(val target: Any, val actionId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (actionId) {
            0 -> {
                val fragment = target as RetailCheckoutFragment
                val delegate = BaseAppDelegate.instance
                // The detach event is sent only when a delegate exists with analytics enabled, and
                // the fragment is dismissed either way.
                if (delegate != null && delegate.isAppticsEnabled) {
                    // Report the checkout screen as detached to analytics
                    AppticsScreenTracker.screenDetached("retail_checkout")
                }
                fragment.dismiss()
            }
            1 -> {
                // The web page's JavaScript alert is answered as confirmed.
                (target as JsResult).confirm()
            }
            2 -> {
                // The dialog and the button id are passed through, so that handler decides what
                // each button does.
                EmailTransactionActivity.onEmailTotalCheckboxClick(target as EmailTransactionActivity, dialog, which)
            }
            3 -> {
                (target as RequestRejectContactBottomSheet).viewModel.uiState.update { it.copy(error = null) }
            }
            else -> {
                (target as VendorFundTransferActivity).finish()
            }
        }
    }
}
