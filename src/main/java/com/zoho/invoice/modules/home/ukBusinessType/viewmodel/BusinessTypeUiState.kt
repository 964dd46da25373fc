/*
 * Holds the business type screen's state as one immutable value that is changed by copying. Every
 * field starts as null or false.
 */
package com.zoho.invoice.modules.home.ukBusinessType.viewmodel

data class BusinessTypeUiState(
    val businessTypeName: String? = null,
    val businessType: String? = null,
    val hasBusinessTypeNameError: Boolean = false,
    val isSaving: Boolean = false,
    val isDropdownExpanded: Boolean = false,
    val isLoadingBusinessTypes: Boolean = false,
    val saveSuccess: Boolean = false,
    val selectedOthersBusinessType: Boolean = false
)
