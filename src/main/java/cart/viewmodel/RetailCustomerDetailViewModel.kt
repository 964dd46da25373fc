/*
 * Runs two repository loads in viewModelScope and folds each Loading, Success or Error result into
 * its own state flow: one for the customer search, one for the picked customer's account. A search
 * success stores the cursor in a field and sets updateUI true, so observers read customerCursor
 * after seeing that flag; Loading and Error set it false. An account success may wait on a loyalty
 * lookup before it writes details and loyalty together, and load() puts the account state back to
 * its defaults. Each call launches a new coroutine and does not cancel the ones already running.
 */
package cart.viewmodel

import android.database.Cursor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.model.ErrorState
import common.data.repo.customer.RetailCustomerRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result2 as Result

/**
 * The customer list of the cart's customer picker, and the picked customer's account (balances and
 * loyalty points).
 */
@HiltViewModel
class RetailCustomerDetailViewModel @Inject constructor(
    private val repo: RetailCustomerRepo
) : ViewModel() {

    /** The latest search's cursor; read it once customerCursorData turns true. */
    var customerCursor: Cursor? = null

    /**
     * Changed only through update, so each branch copies the previous apiState and changes just
     * the fields it names.
     */
    private val mutableCustomerListState = MutableStateFlow(RetailCxUiState())
    val customerListStateFlow: StateFlow<RetailCxUiState> = mutableCustomerListState.asStateFlow()

    /**
     * errorMessage repeats the error's msg for display and is cleared again on Loading.
     */
    private val mutablePaymentAccountState = MutableStateFlow(RetailCustomerAccountUiState())
    val paymentAccountStateFlow: StateFlow<RetailCustomerAccountUiState> = mutablePaymentAccountState.asStateFlow()

    fun getRetailCustomerList(searchText: String?) {
        viewModelScope.launch {
            // collectLatest cancels a block that is still running when the repository emits again.
            repo.getRetailCustomerList(searchText).collectLatest { result ->
                when (result) {
                    is Result.Loading -> mutableCustomerListState.update {
                        // Loading clears any earlier error and sets updateUI false, so observers
                        // see no new cursor while the search runs.
                        it.copy(updateUI = false, apiState = it.apiState.copy(isLoading = true, errorState = null))
                    }

                    is Result.Success -> {
                        // The cursor is stored before the state update, so an observer reacting to
                        // updateUI true already finds the new cursor.
                        customerCursor = result.data
                        mutableCustomerListState.update {
                            it.copy(updateUI = true, apiState = it.apiState.copy(isLoading = false, errorState = null))
                        }
                    }

                    is Result.Error -> mutableCustomerListState.update {
                        // An error leaves customerCursor as it was; only the flag and the error
                        // change.
                        it.copy(
                            updateUI = false,
                            apiState = it.apiState.copy(isLoading = false, errorState = ErrorState(result.code, result.msg))
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads the customer's record (balances) and, unless loyalty is hidden for the customer, the
     * loyalty points too.
     */
    fun getCustomerPaymentAccountDetail(contactId: String, isHideLoyalty: Boolean) {
        viewModelScope.launch {
            repo.getCustomerDetails(contactId).collectLatest { result ->
                when (result) {
                    is Result.Loading -> mutablePaymentAccountState.update {
                        it.copy(apiState = it.apiState.copy(isLoading = true, errorState = null), errorMessage = null)
                    }

                    is Result.Success -> {
                        val loyalty = if (isHideLoyalty) fetchLoyalty(contactId) else null
                        mutablePaymentAccountState.update {
                            it.copy(
                                customerDetails = result.data,
                                loyaltyDetails = loyalty,
                                apiState = it.apiState.copy(isLoading = false, errorState = null)
                            )
                        }
                    }

                    is Result.Error -> mutablePaymentAccountState.update {
                        // errorState and errorMessage carry the same message from the result.
                        it.copy(
                            apiState = it.apiState.copy(isLoading = false, errorState = ErrorState(result.code, result.msg)),
                            errorMessage = result.msg
                        )
                    }
                }
            }
        }
    }

    /** Starts the customer's account over: with no customer picked there are no balances or loyalty. */
    fun load() {
        // Replaces the whole state, dropping details, loyalty, the loading flag and any error in
        // one step.
        mutablePaymentAccountState.value = RetailCustomerAccountUiState()
    }

    /**
     * Collects the loyalty flow to its end and keeps the payload of the last Success. Loading and
     * Error emissions are ignored, so a failed lookup gives null, or an earlier success if one
     * came first.
     */
    private suspend fun fetchLoyalty(contactId: String): retail.model.LoyaltyDetails? {
        var loyalty: retail.model.LoyaltyDetails? = null
        repo.getCustomerLoyaltyPointsDetails(contactId).collect { result ->
            if (result is Result.Success) loyalty = result.data
        }
        return loyalty
    }
}
