package vellaTor.viewmodel

import com.zoho.invoice.model.ErrorState

data class BaseApiState constructor(
    val isLoading: Boolean = false,
    val errorState: ErrorState? = null,
    val isSuccess: Boolean = false,
    /** The payload the request loaded; null until a request that carries one succeeds. */
    val data: Any? = null
) {
    fun withIsLoading(isLoading: Boolean): BaseApiState {

        return copy(isLoading = isLoading)
    }
}
