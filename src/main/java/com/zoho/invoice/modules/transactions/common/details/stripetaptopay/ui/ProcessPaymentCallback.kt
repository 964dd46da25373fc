/*
 * Ends the payment chain after confirmation. Success finishes the payment with no error, and
 * failure finishes it with the terminal's error message, so both outcomes close the flow.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class ProcessPaymentCallback(private val activity: StripeTapToPayActivity) : PaymentIntentCallback {
    override fun onFailure(e: TerminalException) {
        activity.viewModel.finishPayment(errorMessage = e.errorMessage)
    }

    override fun onSuccess(paymentIntent: PaymentIntent) {
        activity.viewModel.finishPayment()
    }
}
