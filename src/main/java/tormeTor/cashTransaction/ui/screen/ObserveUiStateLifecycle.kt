/*
 * Collects the details UI state only while the fragment's view is at least STARTED.
 * repeatOnLifecycle cancels the collectors on stop and runs collectUiState again on each restart.
 */
package tormeTor.cashTransaction.ui.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState
import kotlinx.coroutines.flow.StateFlow

internal suspend fun CashTransactionDetailsFragment.observeUiStateLifecycle(
    observableUiState: StateFlow<CashTransactionDetailsUiState>
) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The block's CoroutineScope receiver hosts the launches, while
        // this@observeUiStateLifecycle passes in the fragment.
        collectUiState(this@observeUiStateLifecycle, observableUiState)
    }
}
