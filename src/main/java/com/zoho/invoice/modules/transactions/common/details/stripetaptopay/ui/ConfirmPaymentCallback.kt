/*
 * Continues the payment chain once a payment method is collected. Success passes the intent to
 * Terminal.confirmPaymentIntent with ProcessPaymentCallback. Failure goes to the view model's
 * error handler with both the error code and the message.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class ConfirmPaymentCallback(private val activity: StripeTapToPayActivity) : PaymentIntentCallback {
    override fun onFailure(e: TerminalException) {
        activity.viewModel.handlePaymentError(e.errorCode, e.errorMessage)
    }

    override fun onSuccess(paymentIntent: PaymentIntent) {
        val callback = ProcessPaymentCallback(activity)
        Terminal.getInstance().confirmPaymentIntent(paymentIntent, callback)
    }
}
