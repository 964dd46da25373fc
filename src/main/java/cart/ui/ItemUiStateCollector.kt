/*
 * Runs the item UI-state observers while the fragment's view is at least STARTED, cancelling them
 * on stop and relaunching them on restart.
 */
package cart.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import item.ui.viewmodel.RetailItemUiState
import kotlinx.coroutines.flow.StateFlow

suspend fun RetailCartFragment.collectItemUiState(flow: StateFlow<RetailItemUiState>) {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launchItemUiStateJobs(flow)
        }
    }
