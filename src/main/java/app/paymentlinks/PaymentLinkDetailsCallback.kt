package app.paymentlinks

import android.content.DialogInterface
import com.zoho.invoice.util.APIUtil

/**
 * The "cancel link" confirmation of the payment link details screen: confirming cancels the link;
 * the server's message is shown and the link is loaded again (the presenter's onDone path).
 */
class PaymentLinkDetailsCallback(private val fragment: PaymentLinkDetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = fragment.mPaymentLinkDetailsPresenter
        presenter.mAPIRequestController.sendPOSTRequest(
            CANCEL_LINK, presenter.paymentLinkId,
            urlPath = "cancel",
            module = APIUtil.getModulePath("payment_links")
        )
        fragment.setButtonsEnabled(true, false)
    }

    private companion object {
        const val CANCEL_LINK = 498
    }
}
