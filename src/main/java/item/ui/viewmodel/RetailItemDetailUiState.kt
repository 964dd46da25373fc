/*
 * Holds the single item shown in detail, with the progress of loading it.
 */
package item.ui.viewmodel

import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.items.ItemDetails

data class RetailItemDetailUiState(
    val itemDetails: ItemDetails? = null,
    val apiState: BaseUiState = BaseUiState()
)
