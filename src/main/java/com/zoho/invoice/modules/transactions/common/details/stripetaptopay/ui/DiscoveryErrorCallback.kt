package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException
import payment.ui.PaymentScreenState

/**
 * End of tap to pay discovery. Finishing normally needs nothing more (the reader found is being
 * connected by DiscoveryCallback); a failure is shown, without the option to retry the payment.
 */
class DiscoveryErrorCallback(private val activity: StripeTapToPayActivity) : Callback {

    override fun onSuccess() {
        // The discovered reader's connection reports its own result through ReaderConnectCallback.
    }

    override fun onFailure(e: TerminalException) {
        activity.viewModel.updatePaymentState(
            PaymentScreenState.ERROR(errorMessage = e.errorMessage, tryAgainToPaymentIntentScreen = false)
        )
    }
}
