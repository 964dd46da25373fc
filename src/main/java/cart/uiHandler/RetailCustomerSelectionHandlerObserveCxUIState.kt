/*
 * Watches the customer account state while the fragment is at least STARTED and passes changes of
 * isSuccess to handleApiResponse. repeatOnLifecycle cancels collection below STARTED and restarts
 * it on return.
 */
package cart.uiHandler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cart.viewmodel.RetailCustomerAccountUiState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

class RetailCustomerSelectionHandlerObserveCxUIState(
    val handler: RetailCustomerSelectionHandler,
    val uiStateFlow: StateFlow<RetailCustomerAccountUiState>
) {
    suspend operator fun invoke() {
        handler.fragment.lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.STARTED
        ) {
            launch {
                // Skips the current value and only reacts to later changes of the mapped state
                MappingFlow(uiStateFlow, { state: RetailCustomerAccountUiState -> state.isSuccess }, 0)
                    .distinctUntilChanged()
                    .drop(1)
                    .filterNotNull()
                    .collectLatest { handler.handleApiResponse(it as Boolean) }
            }
        }
    }
}
