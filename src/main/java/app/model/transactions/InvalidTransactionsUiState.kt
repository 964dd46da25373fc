/*
 * Immutable UI state of two counts and an API status; withApiState copies it, swapping only the
 * status.
 */
package app.model.transactions

import com.zoho.invoice.model.BaseUiState

data class InvalidTransactionsUiState(
    val invalidRecurringInvoiceCount: Int = 0,
    val invalidEntityCount: Int = 0,
    val apiState: BaseUiState = BaseUiState()
) {
    fun withApiState(state: BaseUiState) = copy(apiState = state)
}
