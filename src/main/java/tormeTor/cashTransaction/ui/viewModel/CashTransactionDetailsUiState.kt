package tormeTor.cashTransaction.ui.viewModel

import vellaTor.viewmodel.BaseApiState

/**
 * Defaults give the first state: views hidden, no toast, nothing refreshed or deleted.
 */
data class CashTransactionDetailsUiState(
    val showViews: Boolean = false,
    val toastMessage: String? = null,
    val refreshDetails:Boolean=false,
    val isDeleted:Boolean=false,
    val baseApiState: BaseApiState=BaseApiState()
)
