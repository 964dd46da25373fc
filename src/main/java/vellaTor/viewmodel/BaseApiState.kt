package vellaTor.viewmodel

import com.zoho.invoice.model.ErrorState

data class BaseApiState constructor(
    val isLoading: Boolean = false,
    val errorState: ErrorState? = null,
    val isSuccess: Boolean = false
) {
    fun withIsLoading(isLoading: Boolean): BaseApiState {

        return copy(isLoading = isLoading)
    }
}
