package payments.gateway.presentation

/** Clicks on the payment sheet that reach the view model through the app's shared click listeners. */
sealed class PaymentGatewayEvent {

    /** The sheet's main button: confirms the payment. */
    object ButtonClick : PaymentGatewayEvent()

    /** The sheet is dismissed: the pending payment is dropped and the sheet reset. */
    object Dismiss : PaymentGatewayEvent()

    /** The close action: asks the cashier to confirm cancelling the payment. */
    object ActionClicked : PaymentGatewayEvent()

    /** A status check is requested. */
    object Requested : PaymentGatewayEvent()
}
