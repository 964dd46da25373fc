/*
 * Loads one invoice's details and exposes the outcome through a single read-only state flow.
 * getInvoiceDetails passes invoiceId to the repository, collects its result stream and turns each
 * Loading, Success or Error emission into a SalesHistoryDetailsUiState. The last successful
 * Details is also kept in invoiceDetails. invoiceId must be assigned before the call.
 */
package saleshistory.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.transaction.Details
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result
import saleshistory.data.repo.SalesHistoryDetailsRepo

class SalesHistoryDetailsViewModel @Inject constructor(
    private val mSalesHistoryDetailsRepo: SalesHistoryDetailsRepo
): ViewModel() {
    private val mutableUiState = MutableStateFlow(SalesHistoryDetailsUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Starts empty; getInvoiceDetails reads whatever value it holds when the call is made.
     */
    var invoiceId = ""
    var invoiceDetails: Details? = null

    fun getInvoiceDetails() {
        viewModelScope.launch {
            // Each call launches a new collector in viewModelScope, so repeated calls run side by
            // side and their state updates can interleave. collectLatest abandons handling of an
            // emission once a newer one arrives.
            mSalesHistoryDetailsRepo.fetchInvoiceDetails(invoiceId).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        // Loading hides the views and clears the error. copy leaves
                        // baseApiState.data untouched, so a previously loaded sale stays in the
                        // state.
                        mutableUiState.update {
                            it.copy(
                                showViews = false,
                                baseApiState = it.baseApiState.copy(isLoading = true, errorState = null, isSuccess = false)
                            )
                        }
                    }

                    is Result.Success -> {
                        // This is held outside uiState, and the Error branch never clears it, so
                        // after a failure it still holds the last successful details.
                        invoiceDetails = result.data
                        mutableUiState.update {
                            it.copy(
                                showViews = true,
                                baseApiState = it.baseApiState.copy(isLoading = false, errorState = null, isSuccess = true, data = result.data)
                            )
                        }
                    }

                    is Result.Error -> {
                        // The error's code and message become the ErrorState. As with Loading,
                        // earlier data is kept, but showViews turns false.
                        mutableUiState.update {
                            it.copy(
                                showViews = false,
                                baseApiState = it.baseApiState.copy(
                                    isLoading = false,
                                    errorState = ErrorState(code = result.code, message = result.message),
                                    isSuccess = false
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
