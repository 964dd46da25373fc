/*
 * Launches the error and barcode-search observers concurrently on the same item state flow.
 * coroutineScope suspends until both finish, and cancelling it cancels both.
 */
package cart.ui

import item.ui.viewmodel.RetailItemUiState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

suspend fun RetailCartFragment.launchItemUiStateJobs(flow: StateFlow<RetailItemUiState>) {
        coroutineScope {
            launch {
                observeItemErrors(flow)
            }
            launch {
                observeBarcodeSearch(flow)
            }
        }
    }
