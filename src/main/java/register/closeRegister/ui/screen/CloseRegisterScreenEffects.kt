/*
 * Turns one-shot API results in the close-register UI state into an error dialog or a toast. It
 * then clears each one in the view model's state so the same message is not shown again.
 */
package register.closeRegister.ui.screen

import android.content.Context
import android.content.DialogInterface
import androidx.compose.runtime.State
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.flow.update
import register.closeRegister.ui.viewmodel.CloseRegisterUiState
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel

suspend fun handleCloseRegisterEffects(
    uiState: State<CloseRegisterUiState>,
    context: Context,
    viewModel: CloseRegisterViewModel,
    onBackPressed: () -> Unit,
    onNavigate: () -> Unit,
) {
    uiState.value.apiState.errorState?.let {
        if (StringUtils.isNotEmpty(it.message)) {
            // When the details were not saved or deleted, the dialog's button also leaves the
            // screen. A null errorCode is passed as 0.
            ApiErrorHandler.showErrorMessage(
                context, it.errorCode ?: 0, it.message,
                positiveButtonClickListener = if (uiState.value.apiState.isDetailsSavedOrDeleted) null
                else DialogInterface.OnClickListener { _, _ -> onBackPressed() }
            )
        }
        // Cleared whether or not a dialog was shown, so an error with an empty message is dropped
        // silently.
        viewModel.uiState.update { state -> state.copy(apiState = state.apiState.copy(errorState = null)) }
    }
    if (uiState.value.apiState.toastMessage != null) {
        if (uiState.value.apiState.isDetailsSavedOrDeleted)
            onNavigate()
        InvoiceUtil.showToast(context, uiState.value.apiState.toastMessage!!)
        viewModel.uiState.update { state ->
            state.copy(apiState = state.apiState.copy(toastMessage = null))
        }
    }
}
