package com.zoho.modules.listFilters.kotlin.bottomSheetFragment

/** The filter sheet's search text (debounced, 3 or more characters): searched as tax categories. */
class SearchTextListener(private val sheet: ListFilterBottomSheet) : (String) -> Unit {
    override fun invoke(searchText: String) {
        sheet.viewModel.searchTaxCategories(searchText)
    }
}
