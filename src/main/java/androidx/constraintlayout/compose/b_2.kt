package androidx.constraintlayout.compose

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.paymentlinks.PaymentLinkDetailsFragment
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.DialogActionListener
import com.zoho.invoice.util.APIUtil

/**
 * The payment link details menu (payment_link_details_menu): send the link by email, cancel or
 * delete it (each after a confirmation), share it, or send it by SMS (to a contact person picked
 * from the customer's) or WhatsApp.
 */
class b_2(private val fragment: PaymentLinkDetailsFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val presenter = fragment.mPaymentLinkDetailsPresenter
        val link = presenter.paymentLinks?.url.orEmpty()
        when (item.itemId) {
            R.id.send_link -> {
                TrackingUtils.trackEvent("send_link", "Payment_Links")
                presenter.mAPIRequestController.sendPOSTRequest(
                    500, presenter.paymentLinkId, "&can_send_via_sms=false&can_send_via_email=true",
                    urlPath = "send", module = APIUtil.getModulePath("payment_links")
                )
                fragment.setButtonsEnabled(true, false)
            }
            R.id.cancel_link -> AlertDialog.Builder(fragment.mActivity)
                .setMessage(R.string.payment_link_cancel_confirmation)
                .setPositiveButton(R.string.zohoinvoice_android_common_yes, fragment.detailsCallback)
                .setNegativeButton(R.string.zohoinvoice_android_common_no, null)
                .show()
            R.id.delete_link -> AlertDialog.Builder(fragment.mActivity)
                .setMessage(R.string.payment_link_delete_confirmation)
                .setPositiveButton(R.string.zohoinvoice_android_common_delete, DialogActionListener(fragment, 4))
                .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
                .show()
            R.id.share_link -> share(link, null)
            R.id.share_link_via_sms -> fragment.fetchLinkDetails()
            R.id.share_link_via_whatsapp -> share(link, "com.whatsapp")
            else -> return false
        }
        return true
    }

    /** The system share sheet with the link, or straight to [app] when one is named. */
    private fun share(link: String, app: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
            app?.let { setPackage(it) }
        }
        val chooser = if (app == null) Intent.createChooser(intent, fragment.getString(R.string.payment_link_share)) else intent
        if (chooser.resolveActivity(fragment.mActivity.packageManager) != null) fragment.startActivity(chooser)
    }
}
