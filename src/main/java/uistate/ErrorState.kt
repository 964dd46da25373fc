package uistate

/** Whether a screen's last request failed, and with what code and message. */
sealed interface ErrorState {
    data object Idle : ErrorState

    data class Failure(val errorCode: Int, val errorMessage: String?) : ErrorState
}
