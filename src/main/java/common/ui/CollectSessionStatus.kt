/*
 * Mirrors session-status emissions into successMessage: Loading shows the loading indicator, while
 * success or error hides it.
 */
package common.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import result.Result2

internal suspend fun RetailPrefetchViewModel.collectSessionStatus() {
    // Suspends until this flow completes; collectLatest cancels unfinished handling of an older
    // emission when a newer one arrives.
    prefetchRepo.getRegisterSessionStatus().collectLatest { result ->
        when (result) {
            is Result2.Success<*>,
            is Result2.Error, -> {
                mutableState.update { it.copy(successMessage = "hide_session_status_loading") }
            }

            is Result2.Loading -> {
                mutableState.update { it.copy(successMessage = "show_session_status_loading") }
            }
        }
    }
}
