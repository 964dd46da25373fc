package common.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

private suspend fun RetailHomeFragment.observeUiStateRepeatedly(flow: StateFlow<RetailPrefetchUiState>) {
    // repeatOnLifecycle stops these collectors when the view drops below STARTED and restarts them
    // on return, so binding may be null.
    this@observeUiStateRepeatedly.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each collect runs in its own launch, so one collector that never finishes cannot block
        // the others.
        launch { collectPrefetchEvents(flow) }
        launch { collectPrefetchErrors(flow) }
        launch { collectPrefetchMessage() }
        launch { getHomeViewModel().topText.collect { text -> binding?.topTextSwitcher?.setText(text) } }
        launch { getHomeViewModel().bottomText.collect { text -> binding?.bottomTextSwitcher?.setText(text) } }
    }
}
