/*
 * One-off UI events: API errors with a code, dialogs keyed by message id, and toasts.
 */
package payment.ui

sealed interface UiEvent {
    data class ApiError(val code: Int, val message: String) : UiEvent

    data class LocalDialogBoxEvents(val messageId: Int) : UiEvent

    data class ShowToast(val message: String?) : UiEvent
}
