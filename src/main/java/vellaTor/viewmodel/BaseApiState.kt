package vellaTor.viewmodel

import com.zoho.invoice.model.ErrorState

data class BaseApiState constructor(
    val isLoading: Boolean = false,
    val errorState: ErrorState? = null,
    val isSuccess: Boolean = false,
    /** The payload the request loaded; null until a request that carries one succeeds. */
    val data: Any? = null
) {
    /**
     * Where the request stands, read in the order the screens check the flags: loading first,
     * then success, then a failure; none of them set is idle (nothing requested yet).
     */
    val state: RequestState
        get() = when {
            isLoading -> RequestState.LOADING
            isSuccess -> RequestState.SUCCESS
            errorState != null -> RequestState.FAILED
            else -> RequestState.IDLE
        }

    enum class RequestState {
        IDLE,
        LOADING,
        SUCCESS,
        FAILED,
    }

    fun withIsLoading(isLoading: Boolean): BaseApiState {

        return copy(isLoading = isLoading)
    }
}
