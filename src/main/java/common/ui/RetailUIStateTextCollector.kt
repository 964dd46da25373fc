package common.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Shows each emitted text in the text switcher.
 */
internal class RetailUIStateTextCollector(
    private val fragment: RetailHomeFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This suspends until the flow completes or the calling coroutine is cancelled.
        fragment.homeViewModel.hours.collect { text ->
            fragment.binding?.sessionHoursSwitcher?.setText(text)
        }
    }
}
