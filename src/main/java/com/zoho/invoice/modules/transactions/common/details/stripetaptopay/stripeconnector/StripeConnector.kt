package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.stripeconnector

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.LocaleConfig
import com.stripe.stripeterminal.log.LogLevel
import com.zoho.invoice.util.InvoiceUtil
import javax.inject.Inject

/**
 * The app's link to the Stripe Terminal SDK used for tap to pay. The Terminal is initialised once per process, when
 * the connector is first made (the transaction details' tap to pay check makes it before the tap to pay screen runs).
 */
class StripeConnector @Inject constructor() {

    init {
        if (!Terminal.isInitialized()) {
            Terminal.init(InvoiceUtil.getAppContext(), LogLevel.NONE, TokenProvider(), object : TerminalListener {}, null,
                LocaleConfig.CardLanguagePreferenceIfAvailable)
        }
    }

    /** True once the Terminal has been initialised in this process. */
    fun isInitialised(): Boolean = Terminal.isInitialized()

    /**
     * The Terminal's connection token comes from the account's server; no request of the app names it, so the
     * Terminal is told that none can be had and its calls that need one fail with this message.
     */
    private class TokenProvider : ConnectionTokenProvider {
        override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
            callback.onFailure(ConnectionTokenException("No connection token: the app names no request for it"))
        }
    }
}
