package com.zoho.finance.module.custommodule.list.viewmodel

/**
 * The filter chosen on the list: its key, the text shown for it, the filter chip it came from
 * ([filterType]) and whether it is a user-made custom view.
 */
data class FilterUiState(
    val isCustomView: Boolean = false,
    val selectedFilter: String? = null,
    val filterType: Int = 0,
    val selectedValue: String? = null,
)
