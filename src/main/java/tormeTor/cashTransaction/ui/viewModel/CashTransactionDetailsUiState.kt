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
    val baseApiState: BaseApiState=BaseApiState(),
    val flags: CashTransactionDetailsFlags = CashTransactionDetailsFlags(),
) {
    /** True while the details are to be (re)drawn; see [CashTransactionDetailsFlags.isStateLoading]. */
    val isStateLoading: Boolean
        get() = flags.isStateLoading
}

/**
 * Flags shared by every state of one details screen (copies of the state keep the same object).
 * [isApprover]: cash transactions go through approval, so a draft is submitted rather than recorded.
 * [isStateLoading]: set when fresh details arrive or an action is started, so the screen redraws.
 */
class CashTransactionDetailsFlags(
    var isApprover: Boolean = false,
    var isStateLoading: Boolean = false,
)
