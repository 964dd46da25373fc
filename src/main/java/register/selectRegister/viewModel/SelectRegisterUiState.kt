/*
 * Holds chosen sales register and location ids, empty by default, plus API state.
 */
package register.selectRegister.viewModel

import com.zoho.invoice.model.BaseUiState

data class SelectRegisterUiState(
    val selectedSalesRegisterId: String = "",
    val selectedLocationId: String = "",
    val apiState: BaseUiState = BaseUiState()
)
