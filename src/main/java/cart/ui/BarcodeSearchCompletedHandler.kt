package cart.ui

import kotlinx.coroutines.flow.update

internal class BarcodeSearchCompletedHandler(
    private val receiver: RetailCartFragment,
) : (Boolean) -> Unit {
    override fun invoke(isBarcodeSearchCompleted: Boolean) {
        // False values are ignored, so nothing is scanned.
        if (!isBarcodeSearchCompleted) {
            return
        }
        // Scanning reads the item from the current state before updateUI is reset; once the
        // scanned item is in the cart, the cart's list and amounts are shown again.
        receiver.retailBarcodeProcessor.scanItemFromState { receiver.refreshItemList() }
        receiver.itemViewModelLazy.value.mutableUiState.update {
            // Reset updateUI so that the next barcode search emits a distinct state
            // (StateFlow deduplicates identical emissions).
            it.copy(updateUI = false)
        }
    }
}
