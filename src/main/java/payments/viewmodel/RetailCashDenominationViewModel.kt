/*
 * Holds the cash denominations for one currency and the cashier's selection from them.
 * getDenominationList mirrors each repository result into uiState, which is exposed read-only as
 * uiStateFlow. A successful load replaces denominationList and drops any selection.
 * submitDenominationWiseQty stores the positively counted entries as numeric ids, so it has effect
 * only after a load, and the next load erases it.
 */
package payments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.model.ErrorState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result2
import payments.data.model.DenominationDetail
import payments.data.repo.RetailCashDenominationRepo
import vellaTor.viewmodel.BaseApiState

class RetailCashDenominationViewModel @Inject constructor(
    val repo: RetailCashDenominationRepo
) : ViewModel() {

    val uiState = MutableStateFlow(BaseApiState())
    val uiStateFlow: StateFlow<BaseApiState> = uiState.asStateFlow()

    var denominationList: ArrayList<DenominationDetail>? = null
    var selectedDenominationIds: List<Int>? = null

    /** Ids of the denominations the cashier entered a count for. */
    @JvmName("selectedDenominationIdsFromCounts")
    fun getSelectedDenominationIds(): List<String> =
        denominationList.orEmpty().filter { (it.count ?: 0) > 0 }.mapNotNull { it.denomination_id }

    /**
     * Fixes the cashier's denomination-wise counts as the selection: the denominations with a
     * count, kept until the next list load clears them.
     */
    fun submitDenominationWiseQty() {
        // Example: counts 2, null and 0 on ids "5", "7" and "9" give ["5"] and then [5]; an id
        // that is not an integer string is dropped by toIntOrNull.
        selectedDenominationIds = getSelectedDenominationIds().mapNotNull { it.toIntOrNull() }
    }

    fun getDenominationList(currencyId: String) {
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier emission once a newer one arrives.
            repo.getDenominationListFromDB(currencyId).collectLatest { result ->
                when (result) {
                    is Result2.Loading -> {
                        // Only isLoading changes; errorState and isSuccess keep the values from
                        // the previous result.
                        uiState.update { it.copy(isLoading = true) }
                    }
                    is Result2.Success -> {
                        uiState.update {
                            // update may rerun this lambda if uiState changes concurrently; both
                            // assignments yield the same outcome on a rerun.
                            denominationList = result.data
                            selectedDenominationIds = null
                            it.copy(isLoading = false, errorState = null, isSuccess = true)
                        }
                    }
                    is Result2.Error -> {
                        uiState.update {
                            // isSuccess is reset, so a failed reload no longer reports success.
                            it.copy(
                                isLoading = false,
                                errorState = ErrorState(result.code, result.msg),
                                isSuccess = false
                            )
                        }
                    }
                }
            }
        }
    }
}
