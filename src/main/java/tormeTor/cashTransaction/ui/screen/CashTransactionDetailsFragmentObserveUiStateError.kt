/*
 * Reacts to load errors in the cash transaction details UI state. While the details views are not
 * being shown, it puts up a retry dialog; otherwise it passes the error to the activity's network
 * error handling.
 */
package tormeTor.cashTransaction.ui.screen

import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState
import com.zoho.erp.retail.R
import com.zoho.invoice.util.DialogUtils
import kotlinx.coroutines.flow.StateFlow

private suspend fun CashTransactionDetailsFragment.observeUiStateError(data : StateFlow<CashTransactionDetailsUiState>) {
    observeState(data, CashTransactionDetailsUiState::loadError) {

        // showViews being false means no details are on screen, so a dialog is used. Retry
        // refetches by transactionId, which must be non-null or it throws. The other button,
        // cancel in two-pane and leave otherwise, emits a back press.
        if (!viewModel.baseApiState.value.showViews) {
            DialogUtils.showAlertDialogWithResIds(
                mActivity,
                "",
                it.message ?: "",
                R.string.zohoinvoice_android_common_retry,
                if (isTwoPane) R.string.zb_cancel else R.string.zb_leave,
                { _, _ ->
                    viewModel.fetchCashTransactionDetails(transactionId = transactionId!!)
                },
                { _, _ ->
                    viewModel.emitBackPress()
                },
                false
            )
        } else {
            // A missing error code is passed on as -1.
            mActivity.handleNetworkError(
                it.errorCode ?: -1,
                it.message
            )
        }
    }
}
