package gatewaybase

/**
 * A payment-gateway setup screen as its presenter drives it: a loading state while the gateway's
 * settings are fetched or saved, then a redraw from the loaded settings and configuration.
 */
interface PaymentGatewayView {
    fun updateDisplay()

    fun showProgressBar(show: Boolean)
}
