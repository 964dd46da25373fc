/*
 * Runs the unmap-register flow: it reads the stored sales register id from the repo's prefs,
 * collects the repo's unmap stream and folds each Result2 emission into one BaseUiState that
 * observers read through uiState. Loading, success and error each rewrite isLoading and
 * errorState, so the latest emission decides the state. Each unmapRegister call starts a new
 * coroutine in viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package register.unmapRegister.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.ErrorState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result2
import register.data.repo.RetailRegisterRepo

class UnmapRegisterViewModel @Inject constructor(
    private val repo: RetailRegisterRepo
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(BaseUiState())
    /**
     * Read-only view of mutableUiState, so only this ViewModel changes the state.
     */
    val uiState = mutableUiState.asStateFlow()
    
    /**
     * Unmaps the selected register and updates UI state accordingly.
     */
    fun unmapRegister() {
        viewModelScope.launch {
            val registerId = repo.prefs.getSalesRegisterId()
            repo.unmapSalesRegister(registerId).collectLatest { result ->
                when (result) {
                    // Show loading state.
                    is Result2.Loading -> {
                        mutableUiState.update {
                            // Clearing errorState here hides an error left from an earlier attempt
                            // while a retry runs.
                            it.copy(isLoading = true, errorState = null)
                        }
                    }
                    // Update UI state on successful register removal.
                    is Result2.Success -> {
                        mutableUiState.update {
                            it.copy(isLoading = false, errorState = null, isDetailsSavedOrDeleted = true)
                        }
                    }
                    // Show an error message in case of failure.
                    is Result2.Error -> {
                        mutableUiState.update {
                            // The error's code and msg are copied into ErrorState for the UI to
                            // show.
                            it.copy(
                                isLoading = false,
                                errorState = ErrorState(
                                    code = result.code,
                                    message = result.msg
                                ),
                                isDetailsSavedOrDeleted = false
                            )
                        }
                    }
                }
            }
        }
    }
}
