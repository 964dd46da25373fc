/*
 * Holds the state of a cash transaction details screen and runs its requests through TormeTorRepo.
 * Each request launches a coroutine in viewModelScope that collects a repository flow of Result2
 * values and folds every Loading, Success or Error into a copy of the one
 * CashTransactionDetailsUiState in _uiState. Every request reads transactionId, which
 * fetchCashTransactionDetails sets, so it should run before delete, status, submit or record.
 * Status changes, submits and records start a forced reload of the details when they succeed.
 * backPress is a separate stream of one-shot events.
 */
package tormeTor.cashTransaction.ui.viewModel

import androidx.compose.animation.b_2
import androidx.lifecycle.ViewModel
import constants.StringConstants
import androidx.lifecycle.viewModelScope
import tormeTor.data.model.TormeTorData
import tormeTor.data.repo.TormeTorRepo
import com.zoho.invoice.model.ErrorState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import vellaTor.viewmodel.BaseApiState
import result.Result2

/**
 * Receives its repository by constructor injection, and isApprover is read from the repository's
 * isSubmitMode only once, when the model is built.
 */
class CashTransactionDetailsViewModel @Inject constructor(
    private val mTormeTorRepo: TormeTorRepo,
) : ViewModel() {

    /** The screen's flags; every state of this model carries this same object. */
    val flags = CashTransactionDetailsFlags(isApprover = mTormeTorRepo.isSubmitMode)

    /**
     * The only mutable screen state; each handler below replaces it with a copy through update, so
     * fields a handler does not name keep their earlier values.
     */
    private val _uiState = MutableStateFlow(CashTransactionDetailsUiState(flags = flags))
    val uiState: StateFlow<CashTransactionDetailsUiState> = _uiState.asStateFlow()

    /**
     * Set only by a successful details load, and not cleared by a later error or by a delete, so
     * it may still hold the last transaction that loaded.
     */
    var selectedTransaction: TormeTorData? = null
    /**
     * Empty until fetchCashTransactionDetails runs; each request reads it when it is called, so a
     * later fetch changes the target of any later request.
     */
    var transactionId = ""

    /**
     * Set when a screen opened from the details (an edit) came back with RESULT_OK; the fragment
     * reloads the details and the list beside them when it is shown again, and clears it.
     */
    var isRefreshRequired = false

    /** The screen's state as its load observers read it (showViews: the details are shown). */
    val baseApiState: StateFlow<CashTransactionDetailsUiState>
        get() = uiState

    /**
     * With no replay and a one-slot buffer, tryEmit can succeed without suspending. An event sent
     * while nobody collects is dropped, and tryEmit returns false if the slot is still full.
     */
    private val _backPress = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** A request to leave the screen (the load failed and the user chose not to retry). */
    val backPress: SharedFlow<Unit> = _backPress.asSharedFlow()

    fun emitBackPress() {
        // Non-suspending, so it can be called from a click handler; the Boolean result is ignored.
        _backPress.tryEmit(Unit)
    }

    /** Loads the given transaction's details afresh. */
    fun fetchCashTransactionDetails(transactionId: String) {
        // Stored first because getCashTransactionDetails takes no id and reads this field.
        this.transactionId = transactionId
        getCashTransactionDetails(false)
    }

    fun getCashTransactionDetails(forceRefresh: Boolean) {
        // Each call starts its own coroutine, which is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // collectLatest cancels the handling of an older emission if a newer one arrives while
            // it is still running.
            mTormeTorRepo.getCashTransactionDetails(transactionId,forceRefresh).collectLatest { result ->
                when (result) {
                    is Result2.Loading -> {
                        flags.isStateLoading = false
                        _uiState.update {
                            it.copy(
                                showViews = false,
                                baseApiState = b_2.c(it.baseApiState, true, null, false),
                                toastMessage = null,
                                refreshDetails = false
                            )
                        }
                    }

                    is Result2.Success -> {
                        selectedTransaction = result.data
                        flags.isStateLoading = true
                        // refreshDetails repeats forceRefresh. A plain fetch passes false, and the
                        // reload after a status change, submit or record passes true, so only
                        // those successes set it.
                        _uiState.update {
                            it.copy(
                                showViews = true,
                                transaction = result.data,
                                baseApiState = b_2.c(it.baseApiState, false, null, true),
                                toastMessage = null,
                                refreshDetails = forceRefresh
                            )
                        }
                    }

                    is Result2.Error -> {
                        // A failed load hides the details and puts the repository's code and msg
                        // into an ErrorState on baseApiState.
                        _uiState.update {
                            it.copy(
                                showViews = false,
                                baseApiState = b_2.c(
                                    it.baseApiState,
                                    false,
                                    ErrorState(
                                        result.code,
                                        result.msg
                                    ),
                                    false
                                ),
                                toastMessage = null,
                                refreshDetails = false
                            )
                        }
                    }
                }
            }
        }
    }

    fun deleteCashTransaction() {
        viewModelScope.launch {
            // Uses the current transactionId; if no fetch has run, that is the empty string.
            mTormeTorRepo.deleteCashTransaction(transactionId).collectLatest { result ->
                when (result) {
                    is Result2.Loading -> {
                        _uiState.update {
                            it.copy(
                                showViews = false,
                                baseApiState = b_2.c(it.baseApiState, true, null, false),
                                toastMessage = null,
                                isDeleted = false
                            )
                        }
                    }

                    is Result2.Success -> {
                        // On success isDeleted becomes true and toastMessage takes result.data.
                        // The views stay hidden, and baseApiState goes through
                        // withIsLoading(false) instead of the b_2.c call that the other branches
                        // use.
                        _uiState.update {
                            it.copy(
                                showViews = false,
                                baseApiState = it.baseApiState.withIsLoading(false),
                                toastMessage = result.data,
                                isDeleted = true
                            )
                        }
                    }

                    is Result2.Error -> {
                        // A failed delete sets showViews back to true, unlike a failed load, so
                        // the details loaded earlier come back with the error.
                        _uiState.update {
                            it.copy(
                                showViews = true,
                                baseApiState = b_2.c(
                                    it.baseApiState,
                                    false,
                                    ErrorState(
                                        result.code,
                                        result.msg
                                    ),
                                    false
                                ),
                                toastMessage = null,
                                isDeleted = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends status action [action] (see StringConstants.ACTION_CASH_*): record and submit have
     * their own requests; any other action goes as a status update. A success reloads the details.
     */
    fun updateStatus(action: String) {
        // Record and submit are picked by exact string match; any other value, even an unknown
        // one, is sent to updateCashTransactionStatus as the action.
        when (action) {
            StringConstants.ACTION_CASH_RECORD -> recordCashTransaction()
            StringConstants.ACTION_CASH_SUBMIT -> submitCashTransaction()
            else -> viewModelScope.launch {
                // The Loading branch here also leaves refreshDetails and isDeleted as they were,
                // since this copy does not name them.
                mTormeTorRepo.updateCashTransactionStatus(transactionId, action).collectLatest { result ->
                    when (result) {
                        is Result2.Loading -> _uiState.update {
                            it.copy(showViews = false, baseApiState = b_2.c(it.baseApiState, true, null, false), toastMessage = null)
                        }
                        is Result2.Success -> {
                            // The toast is set first, and the reload below then changes this state
                            // again.
                            _uiState.update { it.copy(toastMessage = result.data) }
                            // Starts a separate coroutine, so this collection does not wait for
                            // the reload to finish.
                            getCashTransactionDetails(forceRefresh = true)
                        }
                        is Result2.Error -> _uiState.update {
                            it.copy(
                                showViews = true,
                                baseApiState = b_2.c(it.baseApiState, false, ErrorState(result.code, result.msg), false),
                                toastMessage = null
                            )
                        }
                    }
                }
            }
        }
    }

    fun submitCashTransaction() {
        viewModelScope.launch {
            // Same state steps as a status update, but sent as its own repository request.
            mTormeTorRepo.submitCashTransaction(transactionId).collectLatest { result ->
                when (result) {
                    is Result2.Loading -> {
                        _uiState.update {
                            it.copy(
                                showViews = false,
                                baseApiState = b_2.c(it.baseApiState, true, null, false),
                                toastMessage = null,
                            )
                        }
                    }

                    is Result2.Success -> {
                        // On success the state keeps showViews = false from Loading until the
                        // forced reload sets it again.
                        _uiState.update {
                            it.copy(
                                toastMessage = result.data,
                            )
                        }
                        // Reload the details after a successful action
                        getCashTransactionDetails(forceRefresh = true)
                    }

                    is Result2.Error -> {
                        // A failed submit shows the views again and leaves the details unchanged,
                        // so the user can retry from the same screen.
                        _uiState.update {
                            it.copy(
                                showViews = true,
                                baseApiState = b_2.c(
                                    it.baseApiState,
                                    false,
                                    ErrorState(
                                        result.code,
                                        result.msg
                                    ),
                                    false
                                ),
                                toastMessage = null
                            )
                        }
                    }
                }
            }
        }
    }

    fun recordCashTransaction() {
        viewModelScope.launch {
            // Mirrors submitCashTransaction step for step, and differs only in which repository
            // request it collects.
            mTormeTorRepo.recordCashTransaction(transactionId).collectLatest { result ->
                when (result) {
                    is Result2.Loading -> {
                        _uiState.update {
                            it.copy(
                                showViews = false,
                                baseApiState = b_2.c(it.baseApiState, true, null, false),
                                toastMessage = null,
                            )
                        }
                    }

                    is Result2.Success -> {
                        // The success message goes into toastMessage before the forced reload
                        // starts, as in submit.
                        _uiState.update {
                            it.copy(
                                toastMessage = result.data,
                            )
                        }
                        // Reload the details after a successful action
                        getCashTransactionDetails(forceRefresh = true)
                    }

                    is Result2.Error -> {
                        // As with submit, an error keeps the details visible and stores the code
                        // and msg in ErrorState.
                        _uiState.update {
                            it.copy(
                                showViews = true,
                                baseApiState = b_2.c(
                                    it.baseApiState,
                                    false,
                                    ErrorState(
                                        result.code,
                                        result.msg
                                    ),
                                    false
                                ),
                                toastMessage = null
                            )
                        }
                    }
                }
            }
        }
    }
}
