/*
 * Drives a six-cell one-time-code sheet for loyalty checkout: it sends, resends and verifies a
 * code through the repository and keeps everything the sheet shows in one immutable state. Screen
 * events enter through onAction, which either edits the digit cells and focus directly or starts a
 * request. Each request's flow of results goes through handleResult, which sets loading, stores
 * errors, or passes success data to a callback. The otpId saved by sendOtp is read later by
 * resendOtp and verifyOtp, which fall back to an empty id if no send has succeeded.
 */
package checkout.loyalty.ui.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkout.loyalty.data.repo.RetailOtpVerificationRepo
import checkout.loyalty.ui.state.LoyaltyScreenAction
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.util.InvoiceUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result
import otp.model.OtpData

class LoyaltyOtpVerificationViewModel @Inject constructor(
    private val repository: RetailOtpVerificationRepo,
) : ViewModel() {

    /**
     * Guards sendOtp so only the first call per ViewModel requests a code.
     */
    private var otpSent = false

    val uiStateFlow = MutableStateFlow(OtpUiState())
    /**
     * Read-only view of the same flow; handlers read the current cells, focus and otpId from it
     * before writing back.
     */
    val state: StateFlow<OtpUiState> = uiStateFlow

    /**
     * Loading only raises isLoading and Error clears it, so each onSuccess callback must set
     * isLoading to false itself.
     */
    private suspend fun handleResult(
        result: Result<OtpData?>,
        onSuccess: suspend (OtpData?) -> Unit,
    ) {
        when (result) {
            is Result.Loading -> uiStateFlow.update {
                it.copy(apiState = it.apiState.copy(isLoading = true))
            }

            is Result.Success -> onSuccess(result.data)

            is Result.Error -> uiStateFlow.update {
                it.copy(
                    apiState = it.apiState.copy(
                        isLoading = false,
                        errorState = ErrorState(result.code, result.message),
                    )
                )
            }
        }
    }

    fun clearOtp() {
        uiStateFlow.update {
            // Six empty cells, matching the last index (5) that SetDigit will move focus to.
            it.copy(otpCode = List(6) { null })
        }
    }

    /** Ends the resend countdown, as when the sheet is closed. */
    fun stopTimer() {
        uiStateFlow.update { it.copy(isTimerRunning = false) }
    }

    fun clearErrorState() {
        uiStateFlow.update { it.copy(apiState = it.apiState.copy(errorState = null)) }
    }

    /**
     * context is used only for the OtpVerification toast; with a null context the toast is skipped
     * but its message is still cleared.
     */
    fun onAction(action: LoyaltyScreenAction, context: Context? = null) {
        when (action) {
            is LoyaltyScreenAction.ShowOtpBs -> sendOtp(action.details?.contact_id ?: "")

            // Errors are the host's to show.
            is LoyaltyScreenAction.ShowToast -> Unit

            is LoyaltyScreenAction.OtpVerification.ShowToast -> {
                context?.let { InvoiceUtil.showToast(it, action.message) }
                // Clearing toastMessage keeps the same message from being shown again when the
                // state is collected anew.
                uiStateFlow.update { it.copy(apiState = it.apiState.copy(toastMessage = null)) }
            }

            is LoyaltyScreenAction.OtpVerification.VerifyOtp -> verifyOtp()

            is LoyaltyScreenAction.OtpVerification.GenerateOtp -> {
                clearOtp()
                // A missing contact falls back to an empty id rather than skipping the request.
                resendOtp(action.details?.contact_id ?: "")
            }

            is LoyaltyScreenAction.OtpVerification.SetSelectedIndex -> {
                uiStateFlow.update {
                    it.copy(focusIndex = action.index)
                }
            }

            is LoyaltyScreenAction.OtpVerification.SetDigit -> {
                // The field reports its whole text: the digit typed last counts, an empty text
                // clears the cell.
                val number = action.digit.lastOrNull()
                // Focus is released only when a digit arrived; an index with no matching focus
                // requester is ignored.
                if (number != null) action.focusRequesters.getOrNull(action.index)?.freeFocus()
                val newCode = state.value.otpCode.mapIndexed { index, cell ->
                    if (index == action.index) number else cell
                }

                // Typing in cell 2 moves focus to 3, typing in cell 5 keeps focus on 5, and
                // clearing a cell leaves focus where it is.
                val focusIndex = if (number != null) {                     //get the next index value
                    val nextIndex = action.index + 1
                    if (nextIndex < 6)
                        nextIndex
                    else
                        action.index
                } else
                    action.index

                uiStateFlow.update {
                    it.copy(
                        otpCode = newCode,
                        focusIndex = focusIndex
                    )
                }

            }

            is LoyaltyScreenAction.OtpVerification.KeyboardBackPress -> {
                // Focus 3 clears cell 2 and moves focus to 2; focus 0 clears cell 0 and stays at
                // 0; with no focus, nothing is cleared and focus stays null.
                val previousIndex = state.value.focusIndex?.minus(1)?.coerceAtLeast(0) // get the previous index value
                uiStateFlow.update {
                    it.copy(
                        otpCode = it.otpCode.mapIndexed { index, number ->
                            if (index == previousIndex) null else number
                        },
                        focusIndex = previousIndex
                    )
                }
            }

        }
    }

    fun resendOtp(customerId: String) {
        viewModelScope.launch {
            // Resending reuses the id from the first send so the server can tie both to one
            // verification.
            val otpID = state.value.otpId ?: ""
            val response = repository.reSendOtp(customerId = customerId, otpId = otpID)
            response.collectLatest { result ->
                handleResult(result) { data ->
                    uiStateFlow.update {
                        // Unlike sendOtp, the stored otpId is left unchanged here.
                        it.copy(apiState = it.apiState.copy(isLoading = false, toastMessage = data?.message))
                    }
                }
            }
        }
    }

    fun sendOtp(customerId: String) {
        if (!otpSent) {
            viewModelScope.launch {
                repository.sendOtp(customerId = customerId).collectLatest { result ->
                    handleResult(result) { data ->
                        uiStateFlow.update {
                            it.copy(
                                apiState = it.apiState.copy(isLoading = false, toastMessage = data?.message),
                                otpId = data?.otpId
                            )
                        }
                    }
                }
            }
            // Set right after launching, not when the request finishes, so repeated calls send
            // only one code even if that request fails; later codes must go through resendOtp.
            otpSent = true
        }
    }

    fun verifyOtp() {
        viewModelScope.launch {
            val otpId = state.value.otpId ?: ""
            // Empty cells are dropped, so cells 1,2,null,4,5,6 send "12456" rather than failing
            // locally.
            val otp = state.value.otpCode.filterNotNull().joinToString("")
            val response = repository.verifyOtp(otp, otpId)
            response.collectLatest { result ->
                handleResult(result) { data ->
                    uiStateFlow.update {
                        it.copy(
                            apiState = it.apiState.copy(
                                isLoading = false,
                                isDetailsSavedOrDeleted = data?.status == "success",
                                toastMessage = data?.message
                            )
                        )
                    }
                }
            }
        }
    }
}
