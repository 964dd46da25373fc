/*
 * Pairs the request status in apiState with the customer being edited, both defaulting to fresh
 * instances.
 */
package cart.customer.viewModel

import com.zoho.invoice.model.BaseUiState
import common.data.model.customer.RetailCustomer

data class RetailCxCreationUiState(
    val apiState: BaseUiState = BaseUiState(),
    val customerObj: RetailCustomer = RetailCustomer()
)
