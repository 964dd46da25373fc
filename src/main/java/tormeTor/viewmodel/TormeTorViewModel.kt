/*
 * Holds the state for a cash in/out form. addTormeTorDetails copies the form's values into the
 * shared cashTransactionData and saves it through the repository, and each result of that flow
 * updates uiState. Reasons for a transaction type are read from local rows first, and fetched from
 * the repository's API flow only when none are found, with the outcome landing in reasons. Both
 * paths write the same uiState, so its loading and error fields show whichever flow emitted last.
 */
package tormeTor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import tormeTor.data.model.TormeTorData
import tormeTor.data.repo.TormeTorRepo
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.provider.RetailContract
import reason.CashInOutReason
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result2

class TormeTorViewModel @Inject constructor(
    private val mTormeTorRepo: TormeTorRepo
) : ViewModel() {

    /**
     * Only this view model writes the backing flow, and screens observe the read-only uiState
     * built from it.
     */
    private val mutableUiState = MutableStateFlow(BaseUiState())
    val uiState: StateFlow<BaseUiState> = mutableUiState.asStateFlow()
    private val mutableReasons = MutableStateFlow<List<CashInOutReason>>(emptyList())
    val reasons: StateFlow<List<CashInOutReason>> = mutableReasons.asStateFlow()


    /**
     * Passed as is to the repository on every save; it starts as an empty string.
     */
    var transactionType: String = ""
    /**
     * A single instance is reused across saves and changed in place, so any field the form call
     * does not set keeps its earlier value.
     */
    var cashTransactionData: TormeTorData = TormeTorData()

    val repo: TormeTorRepo get() = mTormeTorRepo

    /**
     * Takes the form as entered and saves it: a new transaction when id is blank, otherwise an
     * edit of that one. In submit mode the transaction goes for approval instead of being recorded.
     */
    fun addTormeTorDetails(isCashIn: Boolean, reasonId: String?, reason: String?, amount: String, notes: String, id: String?) {
        cashTransactionData.apply {
            cashTransactionType = if (isCashIn) "cash_in" else "cash_out"
            this.reasonId = reasonId
            this.reason = reason
            this.amount = amount
            this.notes = notes
            cashTransactionId = id
            // When not in submit mode, nextAction is set back to null so an earlier submit value
            // does not carry into this save.
            nextAction = if (mTormeTorRepo.isSubmitMode) "submit" else null
        }
        createOrEditCashTransactions()
    }


    fun createOrEditCashTransactions() {
        // collectLatest cancels the handling of an earlier emission when a newer one arrives, and
        // each emission maps to exactly one uiState update.
        viewModelScope.launch {
            mTormeTorRepo.createOrEditCashTransactions(cashTransactionData, transactionType).collectLatest {
                when(it){
                    is Result2.Loading -> {
                        // While loading, the earlier error and success message are cleared and
                        // isLoaded is reset to false.
                        mutableUiState.update { uiState ->
                            uiState.copy(isLoading = true, errorState = null, isLoaded = false, successMessage = null)
                        }
                    }
                    is Result2.Success -> {
                        mutableUiState.update { uiState ->
                            // The screen reads toastMessage/isDetailsSavedOrDeleted: it shows the
                            // server's message and closes with RESULT_OK.
                            uiState.copy(isLoading = false, errorState = null, isLoaded = true, successMessage = it.data,
                                toastMessage = it.data, isDetailsSavedOrDeleted = true)
                        }
                    }
                    is Result2.Error -> {
                        // The result's code and message are kept in ErrorState, and isLoaded stays
                        // false.
                        mutableUiState.update { uiState ->
                            uiState.copy(isLoading = false, errorState = ErrorState(it.code, it.msg), isLoaded = false, successMessage = null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads cash transaction reasons either from local database or API.
     *
     * This function implements a cache-first approach:
     * 1. First tries to load reasons from the local database
     * 2. If no reasons are found locally, fetches them from the API
     *
     * @param transactionType The type of transaction to filter reasons by
     */
    fun loadCashTransactionReasons(transactionType: String) {
        val localDataStore = mTormeTorRepo.localDataStore
        // The order must match the two placeholders in the selection below: organization id first,
        // then transaction type.
        val selectionArgs = arrayListOf(localDataStore.mDatabaseAccessor.mOrgID, transactionType)
        val cashTransactionReasons = ArrayList<CashInOutReason>()
        // If getRows returns null, use is skipped, the list stays empty, and the API path below
        // runs.
        localDataStore.mDatabaseAccessor.getRows(
            RetailContract.CashTransactionReasons.contentUri,
            null,
            "companyID=? AND transaction_type=?",
            selectionArgs.toTypedArray(),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Each row becomes one reason, read from the cursor's current position.
                cashTransactionReasons.add(CashInOutReason(cursor))
            }
        }
        cashTransactionReasons.apply {
            // An empty result, from no rows or no cursor, starts the API fetch; reasons keep their
            // previous value until Success arrives.
            if (isEmpty()) {
                viewModelScope.launch {
                    mTormeTorRepo.getCashTransactionReasonsFromAPI().collectLatest {
                        when(it) {
                            is Result2.Loading -> {
                                mutableUiState.update { uiState ->
                                    uiState.copy(isLoading = true, errorState = null, isLoaded = false, successMessage = null)
                                }
                            }
                            is Result2.Success -> {
                                // Only reasons whose transactionType equals the argument are kept;
                                // for example, a request for cash_in drops cash_out entries. A
                                // null payload becomes an empty list.
                                mutableReasons.value = (it.data ?: emptyList()).filter {
                                    it.transactionType == transactionType
                                }
                                // Unlike a successful save, this sets isLoaded to false, so
                                // loading reasons never marks the form as loaded.
                                mutableUiState.update { uiState ->
                                    uiState.copy(isLoading = false, errorState = null, isLoaded = false, successMessage = null)
                                }
                            }
                            is Result2.Error -> {
                                mutableUiState.update { uiState ->
                                    uiState.copy(isLoading = false, errorState = ErrorState(it.code, it.msg), isLoaded = false, successMessage = null)
                                }
                            }
                        }
                    }
                }
            }
            else {
                // Local rows are published without filtering, because the query already limited
                // them to this organization and type.
                mutableReasons.value = this
            }
        }
    }

}
