/*
 * Reacts to one-off results in the open register UI state. A pending toast is shown and then
 * cleared from the view model's state; when there is no toast, a saved result calls
 * onRegisterOpened. Any error that has a message is handled separately through ApiErrorHandler,
 * whose positive button sends OnCreate with an empty string.
 */
package register.openRegister.ui.screen

import android.content.Context
import androidx.compose.runtime.State
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.flow.update
import register.openRegister.ui.viewmodel.OpenRegisterUIState
import register.openRegister.ui.viewmodel.OpenRegisterViewModel

suspend fun handleOpenRegisterState(
    context: Context,
    viewModel: OpenRegisterViewModel,
    onRegisterOpened: () -> Unit,
    uiState: State<OpenRegisterUIState>
) {
    if (StringUtils.isNotEmpty(uiState.value.apiState.toastMessage)) {
        InvoiceUtil.showToast(context, uiState.value.apiState.toastMessage!!)
        // Clearing the message means the toast is shown once, and a later pass with the same state
        // goes on to the saved check instead.
        viewModel.mutableUiState.update { currentState ->
            currentState.copy(
                apiState = currentState.apiState.copy(
                    toastMessage = null
                )
            )
        }
        // A success with a message navigates on the next pass, once the message is cleared; one
        // without a message navigates at once.
    } else if (uiState.value.apiState.isDetailsSavedOrDeleted) {
        onRegisterOpened()
    }
    // This check runs after either branch above, so an error can be shown in the same pass as a
    // toast. A missing error code is passed as 0.
    uiState.value.apiState.errorState?.let { state ->
        if (StringUtils.isNotEmpty(state.message)) {
            ApiErrorHandler.showErrorMessage(
                context = context, 
                errorCode = state.errorCode ?: 0,
                errorResponse = state.message,
                positiveButtonClickListener = { _, _ ->
                    viewModel.onEvent(OpenRegisterActions.OnCreate(""))
                }
            )
        }
    }
}
