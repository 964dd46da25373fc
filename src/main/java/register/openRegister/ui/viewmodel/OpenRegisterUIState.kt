package register.openRegister.ui.viewmodel

import com.zoho.invoice.model.BaseUiState
import payments.data.model.DenominationDetail
import salesregister.SalesRegister

/**
 * Defaults describe the state before anything is loaded; only registerName may be null.
 */
data class OpenRegisterUIState(
    val userName: String = "",
    val registerName: String? = null,
    val apiState : BaseUiState = BaseUiState(),
    val salesRegisterObj: SalesRegister = SalesRegister(),
    /** The denominations last counted in the denomination sheet, handed back to it when reopened. */
    val denominations: ArrayList<DenominationDetail>? = null
)
