package cart.ui

import item.ui.viewmodel.RetailItemUiState
import kotlinx.coroutines.flow.StateFlow

/**
 * Observes the item's barcode search state and passes it to [BarcodeSearchCompletedHandler].
 */
internal suspend fun RetailCartFragment.observeBarcodeSearch(itemUiState: StateFlow<RetailItemUiState>) {
    // True only while an item is being fetched and updateUI is unset.
    observeItemState(itemUiState, { !it.updateUI && it.fetchingItem }, BarcodeSearchCompletedHandler(this))
}
