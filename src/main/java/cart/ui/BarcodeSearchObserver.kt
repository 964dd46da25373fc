package cart.ui

import item.ui.viewmodel.RetailItemUiState
import kotlinx.coroutines.flow.StateFlow

/**
 * Observes the item's barcode search state and passes it to [BarcodeSearchCompletedHandler].
 */
internal suspend fun RetailCartFragment.observeBarcodeSearch(itemUiState: StateFlow<RetailItemUiState>) {
    // True only once the item fetch has finished and updateUI is set.
    observeItemState(itemUiState, { it.updateUI && !it.fetchingItem }, BarcodeSearchCompletedHandler(this))
}
