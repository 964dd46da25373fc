/*
 * Pairs a refresh flag with a request's loading and error status, which the getters below read
 * straight from apiState.
 */
package cart.viewmodel

import com.zoho.invoice.model.BaseUiState

data class RetailCxUiState(
    val updateUI : Boolean = false,
    val apiState: BaseUiState = BaseUiState()
) {
    /**
     * Java callers get no Kotlin default arguments, so create makes them pass both values.
     */
    companion object {
        @JvmStatic
        fun create(
            updateUI: Boolean,
            apiState: BaseUiState
        ) = RetailCxUiState(
            updateUI = updateUI,
            apiState = apiState,
        )
    }

    /** True once a new customer cursor is ready to show. */
    val customerCursorData: Boolean get() = updateUI

    /**
     * The type is inferred from BaseUiState.errorState.
     */
    val errorState get() = apiState.errorState

    val isLoading: Boolean get() = apiState.isLoading

    override fun toString(): String {
        return "RetailCxUiState(updateUI=$updateUI, apiState=$apiState)"
    }
}
