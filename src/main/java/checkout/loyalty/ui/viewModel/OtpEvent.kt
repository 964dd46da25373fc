/*
 * Events a one-time-code input can send: a digit entered, a field focused, or a keyboard back
 * press.
 */
package checkout.loyalty.ui.viewModel

sealed interface OtpEvent {
    data class OnEnterNumber(val number: Char?, val index: Int): OtpEvent
    data class OnChangeFieldFocused(val index: Int): OtpEvent
    data object OnKeyboardBack: OtpEvent
}
