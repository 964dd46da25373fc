package tormeTor.cashTransaction.ui.viewModel

import com.zoho.invoice.model.ErrorState
import tormeTor.data.model.TormeTorData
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
    /** The shown transaction: the view model's selectedTransaction as of this state. */
    val transaction: TormeTorData? = null,
) {
    /** True while the details are to be (re)drawn; see [CashTransactionDetailsFlags.isStateLoading]. */
    val isStateLoading: Boolean
        get() = flags.isStateLoading

    /** A request of the screen is running. */
    val loadProgress: Boolean
        get() = baseApiState.isLoading

    /** The details could not be loaded: the failure while the details are not shown. */
    val loadError: ErrorState?
        get() = if (showViews) null else baseApiState.errorState

    /** An action on the shown details failed: its failure, for a toast. */
    val detailsCallback: ErrorState?
        get() = if (showViews) baseApiState.errorState else null

    /** The transaction was deleted, so the list beside or behind the screen is out of date. */
    val shouldRefreshList: Boolean
        get() = isDeleted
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
