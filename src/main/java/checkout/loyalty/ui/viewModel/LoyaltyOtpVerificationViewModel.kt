package checkout.loyalty.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkout.loyalty.data.repo.RetailOtpVerificationRepo
import com.zoho.invoice.model.ErrorState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.Result
import otp.model.OtpData

class LoyaltyOtpVerificationViewModel @Inject constructor(
    private val repository: RetailOtpVerificationRepo,
) : ViewModel() {

    private var otpSent = false

    private val _state = MutableStateFlow(OtpUiState())
    val state: StateFlow<OtpUiState> = _state

    private suspend fun handleResult(
        result: Result<OtpData>,
        onSuccess: suspend (OtpData?) -> Unit,
    ) {
        // Success leaves clearing isLoading to onSuccess. Error keeps any earlier message.
        when (result) {
            is Result.Loading -> _state.update {
                it.copy(apiState = it.apiState.copy(isLoading = true))
            }

            is Result.Success -> onSuccess(result.data)

            is Result.Error -> _state.update {
                it.copy(
                    apiState = it.apiState.copy(
                        isLoading = false,
                        error = ErrorState(result.code, result.message),
                    )
                )
            }
        }
    }

    fun clearOtp() {
        _state.update {
            // Six cells, the same length the focus logic in onAction assumes.
            it.copy(otpCode = List(6) { null })
        }
    }

    fun onAction(action: OtpEvent) {
        when (action) {
            is OtpEvent.OnChangeFieldFocused -> {
                _state.update {
                    it.copy(focusIndex = action.index)
                }
            }

            is OtpEvent.OnEnterNumber -> {
                val newCode = state.value.otpCode.mapIndexed { index, number ->
                    if (index == action.index) action.number else number
                }

                // Focus moves ahead only when a digit was entered and stays on the last cell
                // (index 5). Clearing a cell keeps focus where it is.
                val focusIndex = if (action.number != null) {                     //get the next index value
                    val nextIndex = action.index + 1
                    if (nextIndex < 6)
                        nextIndex
                    else
                        action.index
                } else
                    action.index

                _state.update {
                    it.copy(
                        otpCode = newCode,
                        focusIndex = focusIndex
                    )
                }

            }

            is OtpEvent.OnKeyboardBack -> {
                // Backspace clears the cell before the focused one and moves focus there. At index
                // 0 it clears cell 0; with no focus, nothing is cleared.
                val previousIndex = state.value.focusIndex?.minus(1)?.coerceAtLeast(0) // get the previous index value
                _state.update {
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

    fun reSendOtp(customerId: String) {
        viewModelScope.launch {
            val otpID = state.value.otpId ?: ""
            val response = repository.reSendOtp(customerId = customerId, otpId = otpID)
            response.collectLatest { result ->
                handleResult(result) { data ->
                    _state.update {
                        it.copy(apiState = it.apiState.copy(isLoading = false, message = data?.message))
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
                        _state.update {
                            it.copy(
                                apiState = it.apiState.copy(isLoading = false, message = data?.message),
                                otpId = data?.otpId
                            )
                        }
                    }
                }
            }
            // Set right after launching, not when the request finishes, so repeated calls send
            // only one code even if that request fails; later codes must go through reSendOtp.
            otpSent = true
        }
    }

    fun verifyOtp() {
        viewModelScope.launch {
            // With no otpId yet, an empty string is sent.
            val otpId = state.value.otpId ?: ""
            // Empty cells are dropped, so [1, 2, null, 4, 5, 6] is sent as "12456".
            val otp = state.value.otpCode.filterNotNull().joinToString("")
            val response = repository.verifyOtp(otp, otpId)
            response.collectLatest { result ->
                handleResult(result) { data ->
                    _state.update {
                        // Anything but status "success", including null data, counts as not
                        // verified.
                        it.copy(
                            apiState = it.apiState.copy(
                                isLoading = false,
                                success = data?.status == "success",
                                message = data?.message
                            )
                        )
                    }
                }
            }
        }
    }
}
