/*
 * Launches one coroutine per slice of the details UI state in the receiving scope. Each observer
 * runs on its own, and all of them stop when that scope is cancelled. Two collectors are written
 * inline. One turns detail callbacks into toasts. The other reacts to shouldRefreshList being true
 * by refreshing the parent list and then either clearing entity_id in two-pane mode or finishing
 * the activity.
 */
package tormeTor.cashTransaction.ui.screen

import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal fun CoroutineScope.collectUiState(
    fragment: CashTransactionDetailsFragment,
    observableUiState: StateFlow<CashTransactionDetailsUiState>
) {
    with(fragment) {

        launch { observeStatus(observableUiState) }
        launch { observeDetails(observableUiState) }
        launch { observeToast(observableUiState) }

        launch {
            observeState(
                observableUiState,
                { it.detailsCallback },
                action = { showToast(it.message) }
            )
        }

        launch {
            observeState(
                observableUiState,
                { it.shouldRefreshList }) { shouldRefresh ->
                if (shouldRefresh) {
                    // The parent list is refreshed first in both layouts; only the follow-up step
                    // depends on isTwoPane.
                    refreshParentList()
                    if (isTwoPane) {
                        try {
                            // An exception here is recorded as a non-fatal only when an app
                            // delegate exists and Apptics is enabled; otherwise it is dropped and
                            // the refresh still counts as done.
                            arguments?.remove("entity_id")
                        } catch (e: Exception) {
                            val appDelegate = BaseAppDelegate.instance
                            if (appDelegate != null && appDelegate.isAppticsEnabled)
                                AppticsNonFatals.recordNonFatalException(e, null)
                        }
                    } else {
                        mActivity.finish()
                    }
                }
            }
        }
    }
}
