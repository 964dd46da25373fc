package com.zoho.invoice.modules.item.details

import com.zoho.invoice.model.items.ItemInventorySummary

/**
 * What the item's other-details tab offers its presenter: the item code section, the inventory
 * summary, and network errors.
 */
interface ItemOtherDetailsView {
    fun handleNetworkError(type: Int, errorMessage: String?)

    /** null hides the item code section. */
    fun showStockInfo(stockInfo: ItemCodeDetailsUiModel?)

    /** null hides the inventory summary. */
    fun showInventorySummary(inventorySummary: ItemInventorySummary?)
}
