/*
 * Snapshot of the item-list screen: the latest search, the item it matched and the progress of the
 * request behind them.
 */
package item.ui.viewmodel

import com.zoho.invoice.model.BaseUiState
import item.data.model.ItemListDetails

data class RetailItemUiState(
    val updateUI: Boolean = false,
    val searchText: String? = null,
    val selectItem: ItemListDetails? = null,
    val pendingBatchSelectionItem: ItemListDetails? = null,
    val apiState: BaseUiState = BaseUiState(),
    /** True while a barcode lookup is under way. */
    val fetchingItem: Boolean = false
) {
    /**
     * Shortcut to apiState.errorState, recomputed on each read; isLoading below reads apiState the
     * same way.
     */
    val errorState get() = apiState.errorState

    val isLoading: Boolean get() = apiState.isLoading
}
