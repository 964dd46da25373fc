/*
 * Turns the current OTP UI state into one-off side effects: a toast, a verified callback or an
 * error dialog.
 */
package checkout.loyalty.ui.screen

import android.content.Context
import androidx.compose.runtime.State
import checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel
import checkout.loyalty.ui.viewModel.OtpUiState
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.flow.update

fun handleOtpUiState(
    context: Context,
    viewModel: LoyaltyOtpVerificationViewModel,
    onOptVerified: (String) -> Unit,
    uiState: State<OtpUiState>
) {
    if (StringUtils.isNotEmpty(uiState.value.apiState.toastMessage)) {
        InvoiceUtil.showToast(context, uiState.value.apiState.toastMessage!!)
        // Clearing the toast message in the flow keeps the same toast from showing again on the
        // next call.
        viewModel.uiStateFlow.update { it.copy(apiState = it.apiState.copy(toastMessage = null)) }
        if (uiState.value.apiState.isDetailsSavedOrDeleted) {
            // A missing otpId is passed on as an empty string.
            onOptVerified(uiState.value.otpId ?: "")
        }
    }
    val errorState = uiState.value.apiState.errorState
    if (errorState != null && StringUtils.isNotEmpty(errorState.message)) {
        // A missing error code is sent as 0, and the error state is cleared only when the dialog
        // is dismissed.
        ApiErrorHandler.showErrorMessage(context, errorState.errorCode ?: 0, errorState.message,
            dismissListener = {
                viewModel.clearErrorState()
            })
    }
}
