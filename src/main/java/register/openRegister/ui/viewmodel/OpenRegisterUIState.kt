package register.openRegister.ui.viewmodel

import com.zoho.invoice.model.BaseUiState
import salesregister.SalesRegister

/**
 * Defaults describe the state before anything is loaded; only registerName may be null.
 */
data class OpenRegisterUIState(
    val userName: String = "",
    val registerName: String? = null,
    val apiState : BaseUiState = BaseUiState(),
    val salesRegisterObj: SalesRegister = SalesRegister()
)
