/*
 * Collects UI state while the fragment's view is at least started, running five collectors side by
 * side: events, loading and text from the prefetch state, plus minute and second text for the
 * session timer.
 */
package common.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal suspend fun RetailHomeFragment.observeUiStateRepeatedly(flow: StateFlow<RetailPrefetchUiState>) {
    // repeatOnLifecycle cancels the collectors when the view drops below STARTED and relaunches
    // them on return.
    this@observeUiStateRepeatedly.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { RetailUIStateEventCollector(this@observeUiStateRepeatedly, flow)(this) }
        launch { RetailUIStateLoadingCollector(this@observeUiStateRepeatedly, flow)(this) }
        launch { RetailUIStateTextCollector(this@observeUiStateRepeatedly)(this) }
        // Safe calls skip updates while binding is null.
        launch { homeViewModel.minutes.collect { text -> binding?.sessionMinutesSwitcher?.setText(text) } }
        launch { homeViewModel.seconds.collect { text -> binding?.sessionSecondsSwitcher?.setText(text) } }
    }
}
