/*
 * Opens the sales register without a session and turns each Result2 from the repository into a
 * view model state event with matching messages.
 */
package common.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import result.Result2

suspend fun openRegisterWithoutSession(viewModel: RetailPrefetchViewModel) {
    // collectLatest cancels work on an older result when a newer one arrives. Every branch clears
    // the message it does not set, so a stale success or error text never stays beside a new
    // event.
    viewModel.registerRepo.openSalesRegisterWithoutSession().collectLatest { result ->
        when (result) {
            is Result2.Loading -> {
                viewModel.mutableState.update {
                    it.copy(
                        event = "register_open_loading",
                        successMessage = null,
                        errorMessage = null
                    )
                }
            }

            is Result2.Success -> {
                viewModel.mutableState.update {
                    it.copy(
                        event = "register_open_success",
                        successMessage = result.data,
                        errorMessage = null
                    )
                }
            }

            is Result2.Error -> {
                viewModel.mutableState.update {
                    it.copy(
                        event = "register_open_error",
                        successMessage = null,
                        errorMessage = result.msg
                    )
                }
            }
        }
    }
}
