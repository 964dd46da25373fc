package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.stripeconnector

import com.stripe.stripeterminal.Terminal
import javax.inject.Inject

/** The app's link to the Stripe Terminal SDK used for tap to pay. */
class StripeConnector @Inject constructor() {

    /** True once the Terminal has been initialised in this process. */
    fun isInitialised(): Boolean = Terminal.isInitialized()
}
