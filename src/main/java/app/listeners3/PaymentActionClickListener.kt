/*
 * Handles a dialog press for four screens by the action number: clearing a transaction form,
 * sending a request for a payment, unregistering the push token when online, or dismissing a
 * retail cash payment sheet. Action 0 runs the same reset steps, in the same order, as action 0 of
 * MultiActionClickListener.
 */
package app.listeners3

import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.NotificationHelper
import com.zoho.finance.clientapi.core.ApiRequestHelper
import payments.ui.RetailCashPaymentFragment

class PaymentActionClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> with(target as CreateTransactionFragment) {
                presenter.transactionDetails?.line_items = ArrayList()
                onDataLoaded()
                clearItems()
                clearAttachments()
                finishActivity()
                setUnbilledSectionVisibility(true)
                clearPmsSelection()
            }
            1 -> {
                val presenter = (target as PaymentsDetailsFragment).mPresenter
                // Request code 435 with result code 376 and no body is the same pair that
                // ScreenActionClickListener action 2 sends from a details presenter.
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 435, presenter.entityId, "", null, null, null, null, APIUtil.getModulePath(presenter.entity), 376)
                presenter.mView?.setLoadingState(true, true)
            }
            2 -> with(target as FragmentActivity) {
                // Offline, nothing is cancelled or unregistered, and only a short network error
                // toast is shown.
                if (InvoiceUtil.isNetworkConnected(applicationContext)) {
                    // The notification is cancelled before the user is logged out.
                    NotificationHelper.cancelNotification()
                    InvoiceUtil.registerGcmToken(this, false)
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.zohoinvoice_android_common_networkErrorTitle),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            else -> (target as RetailCashPaymentFragment).dismiss()
        }
    }
}
