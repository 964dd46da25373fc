package cart.ui

import item.ui.viewmodel.RetailItemUiState
import kotlinx.coroutines.flow.StateFlow

/**
 * Listens for error states emitted by [RetailItemViewModel] and hands them to [ErrorStateHandler].
 */
internal suspend fun RetailCartFragment.observeItemErrors(itemUiState: StateFlow<RetailItemUiState>) {
    // Only the errorState field of each item state is handed on.
    observeItemState(itemUiState, { it.errorState }, ErrorStateHandler(this))
}
