package cart.viewmodel

import com.zoho.invoice.model.BaseUiState

data class RetailCxUiState(
    val updateUI : Boolean = false,
    val apiState: BaseUiState = BaseUiState()
) {
    companion object {
        /**
         * JvmStatic lets Java call create directly. Unlike the constructor, it requires both
         * arguments.
         */
        @JvmStatic
        fun create(
            updateUI: Boolean,
            apiState: BaseUiState
        ) = RetailCxUiState(
            updateUI = updateUI,
            apiState = apiState,
        )
    }

    override fun toString(): String {
        return "RetailCxUiState(updateUI=$updateUI, apiState=$apiState)"
    }
}
