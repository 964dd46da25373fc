package cart.ui

import androidx.compose.foundation.text.input.internal.selection.a_2

internal class BarcodeSearchCompletedHandler(
    private val receiver: RetailCartFragment,
) : (Boolean) -> Unit {
    override fun invoke(isBarcodeSearchCompleted: Boolean) {
        // False values are ignored, so nothing is scanned.
        if (!isBarcodeSearchCompleted) {
            return
        }
        // Scanning reads the item from the current state before updateUI is reset.
        receiver.retailBarcodeProcessor.scanItemFromState(a_2(receiver, 2))
        receiver.itemViewModelLazy.value.mutableUiState.update {
            // Reset updateUI so that the next barcode search emits a distinct state
            // (StateFlow deduplicates identical emissions).
            it.copy(updateUI = false)
        }
    }
}
