/*
 * Starts the card step of a Stripe Terminal payment. When a payment intent arrives, it switches
 * the screen to loading and asks the shared Terminal to collect a payment method, passing the
 * result to ConfirmPaymentCallback. A failure ends the payment with the terminal's error message.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import payment.ui.PaymentScreenState

class CollectPaymentCallback(private val activity: StripeTapToPayActivity) : PaymentIntentCallback {
    override fun onFailure(e: TerminalException) {
        activity.viewModel.finishPayment(errorMessage = e.errorMessage)
    }

    override fun onSuccess(paymentIntent: PaymentIntent) {
        activity.viewModel.updatePaymentState(PaymentScreenState.LOADING)
        val callback = ConfirmPaymentCallback(activity)
        Terminal.getInstance().collectPaymentMethod(paymentIntent, callback)
    }
}
