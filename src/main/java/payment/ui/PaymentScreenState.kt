/*
 * Payment screen states: three loading variants, a success marker, and an error with an optional
 * message and a flag for retrying toward the payment-intent screen.
 */
package payment.ui

sealed interface PaymentScreenState {
    data object LOADING : PaymentScreenState

    data object SAVE_BUTTON_LOADING : PaymentScreenState

    data object HIDE_LOADING : PaymentScreenState

    data class ERROR(
        val errorMessage: String?,
        val tryAgainToPaymentIntentScreen: Boolean,
    ) : PaymentScreenState

    data object SUCCESS : PaymentScreenState
}
