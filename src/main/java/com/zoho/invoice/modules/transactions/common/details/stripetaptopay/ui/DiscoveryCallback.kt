package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TapUseCase
import payment.ui.PaymentScreenState

/**
 * Receives the readers tap to pay discovery finds and connects the first one, for the terminal
 * location the screen was opened with. ReaderConnectCallback takes the outcome.
 */
class DiscoveryCallback(private val activity: StripeTapToPayActivity) : DiscoveryListener {

    override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
        val reader = readers.firstOrNull() ?: return
        val terminal = Terminal.getInstance()
        // Discovery can report again while a reader is already connected.
        if (terminal.connectedReader != null) return
        val locationId = activity.viewModel.uiState.value.location?.terminalId
        if (locationId.isNullOrEmpty()) {
            activity.viewModel.updatePaymentState(
                PaymentScreenState.ERROR(errorMessage = null, tryAgainToPaymentIntentScreen = false)
            )
            return
        }
        val configuration = ConnectionConfiguration.TapToPayConnectionConfiguration(
            TapUseCase.Pay(locationId),
            true,
            NoOpReaderReconnectListener()
        )
        terminal.connectReader(reader, configuration, ReaderConnectCallback(activity))
    }
}
