package vellaTor.viewmodel

import com.zoho.invoice.model.ErrorState

data class BaseAPIState constructor(
    val isLoading: Boolean = false,
    val errorState: ErrorState? = null,
    val isSuccess: Boolean = false
) {
    fun withIsLoading(isLoading: Boolean): BaseAPIState {

        return copy(isLoading = isLoading)
    }
}
