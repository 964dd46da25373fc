package com.zoho.invoice.modules.home.ukBusinessType.ui

import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeUiState
import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeViewModel
import kotlinx.coroutines.flow.update

// Closes the sheet after a successful save and clears the flag so it fires only once.
fun handleSaveSuccess(
    businessTypeUiState: BusinessTypeUiState,
    onDismiss: () -> Unit,
    mBusinessTypeViewModel: BusinessTypeViewModel
) {
    if (businessTypeUiState.saveSuccess) {
        onDismiss()
        // Resetting the flag stops a later recomposition with the same state from calling
        // onDismiss again.
        mBusinessTypeViewModel.uiState.update { it.copy(saveSuccess = false) }
    }
}
