package cardpayment

import android.widget.Toast
import cards.CardCreationSheet
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentMethod
import com.zoho.erp.retail.R
import com.zoho.invoice.clientapi.invoices.Gateway
import com.zoho.invoice.model.settings.misc.Address

/**
 * Stripe's answer to the card sheet's card: the payment method Stripe created goes with the
 * charge ([CardCreationSheet.submitPaymentMethod] with the billing address and gateways the sheet
 * checked); a failure is shown and the sheet stays open.
 */
class PaymentMethodCallback(
    private val sheet: CardCreationSheet,
    private val avs: Address,
    private val paymentGateways: ArrayList<Gateway>?,
) : ApiResultCallback<PaymentMethod> {

    override fun onSuccess(result: PaymentMethod) {
        if (!sheet.isAdded) return
        sheet.cardDetails?.chargeCustomer?.paymentMethodId = result.id
        sheet.submitPaymentMethod(avs, paymentGateways)
    }

    override fun onError(e: Exception) {
        if (!sheet.isAdded) return
        Toast.makeText(sheet.mActivity, e.message ?: sheet.getString(R.string.zb_enter_valid_card_details), Toast.LENGTH_LONG).show()
    }
}
