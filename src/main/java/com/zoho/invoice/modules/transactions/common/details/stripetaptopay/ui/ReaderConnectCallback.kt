/*
 * Reports the result of connecting a reader to the view model. Success clears the loading state,
 * and failure shows an error screen with the terminal's message, with
 * tryAgainToPaymentIntentScreen set to false.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import payment.ui.PaymentScreenState

class ReaderConnectCallback(private val activity: StripeTapToPayActivity) : ReaderCallback {
    override fun onFailure(e: TerminalException) {
        activity.viewModel
            .updatePaymentState(PaymentScreenState.ERROR(errorMessage = e.errorMessage, tryAgainToPaymentIntentScreen = false))
    }

    override fun onSuccess(reader: Reader) {
        activity.viewModel.updatePaymentState(PaymentScreenState.HIDE_LOADING)
    }

}
