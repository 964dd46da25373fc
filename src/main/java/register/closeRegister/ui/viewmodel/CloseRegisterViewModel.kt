package register.closeRegister.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cashflow.CashFlowSummary
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payments.data.model.DenominationDetail
import payments.data.repo.RetailCashDenominationRepo
import register.data.repo.RetailRegisterRepo
import result.Result2

class CloseRegisterViewModel @Inject constructor(
    val registerRepo: RetailRegisterRepo,
    mDenominationRepo: RetailCashDenominationRepo,
) : ViewModel() {

    val registerId = registerRepo.getSalesRegisterName()
    val sessionOpenedTime = registerRepo.prefs.preferences.getString("session_opened_time", "") as String
    val cashierId = registerRepo.getSessionOpenedTimeUnformatted()
    val salesRegisterSessionNumber = registerRepo.prefs.preferences.getString("sales_register_session_number", "") as String
    val closeRegisterEnabled = PreferenceUtil.isEnabled(registerRepo.prefs.preferences, "close_register")
    val cashDenominationEnabled = mDenominationRepo.isCashDenominationEnabled()
    val isRegisterEnabled = registerRepo.prefs.isSessionNotApproved()
    val lastSessionNumber = registerRepo.prefs.getSalesRegisterSessionStatus()

    /**
     * This is true only when the close_register preference is on and the loaded summary's status
     * is "approved".
     */
    fun isApproved(): Boolean {
        if (closeRegisterEnabled)
            uiStateFlow.value.cashFlowSummary?.let {
                if (it.status == "approved")
                    return true
            }
        return false
    }
    /**
     * The summary starts from the cached session number and opened time, so the screen can show
     * them before the fetch returns.
     */
    val uiState = MutableStateFlow(CloseRegisterUiState(cashFlowSummary = CashFlowSummary(sessionNumber = salesRegisterSessionNumber, createdTime = sessionOpenedTime)))
    val uiStateFlow = uiState.asStateFlow()

    /**
     * This block must stay below the uiState declaration, because properties and init blocks run
     * in source order and the fetch writes to uiState.
     */
    init {
        getRegisterSummaryDetails()
    }

    fun closeSalesRegister() {
        viewModelScope.launch {
            registerRepo.closeSalesRegister(
                registerRepo.prefs.getSalesRegisterSessionId(),
                uiStateFlow.value.registerObj
            ).collectLatest {
                // collectLatest cancels an unfinished handler when the flow emits again, so only
                // the latest result is applied.
                handleResult(it, true) { response ->
                    registerRepo.prefs.saveSessionStatus(response.data?.status ?: "", response.data?.statusFormatted ?: "")
                    uiState.update { state ->
                        state.copy(apiState = state.apiState.copy(isLoading = false, isSuccess = true, successMessage = response.message))
                    }
                }
            }
        }
    }

    fun getRegisterSummaryDetails() {
        viewModelScope.launch {
            registerRepo.getCashFlowSummary(registerRepo.prefs.getSalesRegisterSessionId()).collectLatest {
                handleResult(it) { response ->
                    if (salesRegisterSessionNumber.isEmpty() || sessionOpenedTime.isEmpty() || cashierId.isEmpty()) {
                        registerRepo.saveSessionDetails(
                            "",
                            response?.sessionNumber ?: "",
                            response?.createdTimeFormatted ?: "",
                            response?.createdTime ?: "",
                            "",
                            ""
                        )
                    }
                    // lastSessionNumber is read once at construction, so a status equal to that
                    // value is never saved again from here.
                    if (lastSessionNumber != response?.status) {
                        registerRepo.prefs.saveSessionStatus(response?.status ?: "", response?.statusFormatted ?: "")
                    }
                    uiState.update { it.copy(apiState = it.apiState.copy(isLoading = false), cashFlowSummary = response) }
                }
            }
        }
    }

    fun submitForApproval() {
        viewModelScope.launch {
            registerRepo.submitForApproval(
                registerRepo.prefs.getSalesRegisterSessionId(),
                uiStateFlow.value.registerObj
            ).collectLatest {
                handleResult(it, true) { response ->
                    registerRepo.prefs.saveSessionStatus(response.data?.status ?: "", response.data?.statusFormatted ?: "")
                    uiState.update { state ->
                        state.copy(apiState = state.apiState.copy(isLoading = false, isSuccess = true, successMessage = response.message))
                    }
                }
            }
        }
    }

    fun updateAmount(
        value: String?,
        onUpdate: (Double) -> Double
    ) {
        // The difference is the typed amount minus the expected closing amount, e.g. "120" against
        // "100" gives onUpdate(20.0). A null value leaves the difference null.
        uiState.update { current ->
            val updatedObj = current.registerObj.copy(closingAmount = value)
            // An amount that does not parse counts as zero
            val updatedDifference = value?.let { typed ->
                onUpdate((typed.toBigDecimalOrNull() ?: BigDecimal.ZERO).subtract(StringUtils.toBigDecimalOrZero(uiStateFlow.value.cashFlowSummary?.expectedClosingAmount)).toDouble())
            }

            current.copy(
                registerObj = updatedObj,
                difference = updatedDifference
            )
        }
    }

    /**
     * The counted closing cash as typed: kept on the register and the difference from the expected
     * closing amount worked out again.
     */
    fun onAmountChanged(value: String?) {
        updateAmount(value) { difference -> difference }
    }

    /** The closing notes as typed, kept on the register sent with the close. */
    fun onNotesValueChanged(value: String) {
        uiState.update { it.copy(registerObj = it.registerObj.copy(notes = value)) }
    }

    /**
     * The close sheet's button: with approval on and the session not approved (a rejected one
     * included), the session goes for approval; otherwise it is closed.
     */
    fun onCloseRegisterClick() {
        if (closeRegisterEnabled && uiStateFlow.value.cashFlowSummary?.status != "approved") {
            submitForApproval()
        } else {
            closeSalesRegister()
        }
    }

    /**
     * The counted cash from the denomination sheet (denomination value to count) becomes the
     * closing amount: the sum of value x count, e.g. {500.0=2, 10.0=3} gives "1030.0". A zero total
     * counts as no amount entered, as on opening.
     */
    /** The counted denominations are kept, so the sheet opens with them again. */
    fun setCountedDenominations(details: List<DenominationDetail>) {
        uiState.update { it.copy(denominations = ArrayList(details)) }
    }

    fun setDenominationMap(denominations: Map<Double, Int>) {
        val total = denominations.entries.fold(BigDecimal.ZERO) { sum, (value, count) ->
            sum.add(BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(count.toLong())))
        }
        val amount = if (total.signum() == 0) null else total.toDouble().toString()
        onAmountChanged(amount)
    }

    /**
     * Events from the screen. Tapping the status card shows the approval history, which is the
     * session summary's: it is loaded again so the history is current. The register sheet closing
     * may follow a change of the register's session, so the summary is loaded again then too.
     */
    fun handleEvent(event: CloseRegisterEvent) {
        when (event) {
            CloseRegisterEvent.ViewApprovalHistory -> getRegisterSummaryDetails()
            is CloseRegisterEvent.RegisterBottomSheetEvent -> if (!event.isShown) getRegisterSummaryDetails()
        }
    }

    private suspend fun <T> handleResult(
        result: Result2<T>,
        isCommon: Boolean = false,
        onSuccess: suspend (T) -> Unit,
    ) {
        when (result) {
            is Result2.Loading -> {
                uiState.update { it.copy(apiState = it.apiState.copy(isLoading = true, isSuccess = isCommon)) }
            }

            is Result2.Success -> {
                // Only Loading and Error change state here, so each onSuccess must clear isLoading
                // itself.
                onSuccess(result.data)
            }

            is Result2.Error -> {
                uiState.update {
                    it.copy(
                        apiState = it.apiState.copy(
                            isLoading = false, isSuccess = isCommon,
                            errorState = ErrorState(code = result.code, message = result.msg)
                        )
                    )
                }
            }
        }
    }
}
