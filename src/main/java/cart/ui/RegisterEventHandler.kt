package cart.ui

import vellaTor.viewmodel.VellaTorUiState
import common.ui.BaseItemSelectionFragment

/**
 * This method updates the ui as per the {@param value}
 */
    suspend fun RetailCartFragment.handleRegisterEvent(value: VellaTorUiState) {
        // A null binding passes a null view rather than skipping the update.
        BaseItemSelectionFragment.updateRegisterState(this, value.event, value.errorMessage, value.successMessage, binding?.registerHeader)
    }
