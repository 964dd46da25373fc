package com.zoho.finance.core.ui.components

import androidx.compose.runtime.MutableState

import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel

// Shows the discard prompt when the form differs from its initial state; otherwise closes right away.
fun confirmTaxRegistrationClose(
    viewModel: TaxRegistrationViewModel,
    onClose: () -> Unit,
    showDiscardDialog: MutableState<Boolean>
) {
    val initialFormState = viewModel.initialFormState
    // With a null initialFormState nothing is compared and the form closes without prompting.
    if (initialFormState != null && initialFormState != viewModel.uiState.value.formState) {
        showDiscardDialog.value = true
    } else {
        onClose()
    }
}
