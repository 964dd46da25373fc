/*
 * Turns the API state of the select-register screen into user feedback: toasts, navigation home
 * and error display. It reads the state holder, sets the caller's error flag and message, and
 * clears the error from the view model's state.
 */
package register.selectRegister.screen

import analytics.ModuleNavigator
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.flow.update
import register.selectRegister.viewModel.SelectRegisterUiState
import register.selectRegister.viewModel.SelectRegisterViewModel

/**
 * Shows the pending toast or error of the API state; a shown error is cleared from the view model's state.
 */
fun handleSelectRegisterEffects(
    context: Context,
    uiState: State<SelectRegisterUiState>,
    viewModel: SelectRegisterViewModel,
    showErrorState: MutableState<Boolean>,
    errorMessage: MutableState<String>
) {
    // The toast shows whenever a message is present; navigating home also needs the
    // saved-or-deleted flag, so an informational toast keeps the user on this screen.
    if (StringUtils.isNotEmpty(uiState.value.apiState.toastMessage)) {
        InvoiceUtil.showToast(context, uiState.value.apiState.toastMessage!!)
        if (uiState.value.apiState.isDetailsSavedOrDeleted) {
            ModuleNavigator.navigateToModule(null, "home", context)
        }
    }

    uiState.value.apiState.errorState?.let { errorState ->
        if (StringUtils.isNotEmpty(errorState.message)) {
            showErrorState.value = true
            errorMessage.value = errorState.message ?: ""
            // A missing error code is passed on as 0.
            ApiErrorHandler.showErrorMessage(context, errorState.errorCode ?: 0, errorState.message)
            // Once cleared, a later call with the same state shows nothing, while showErrorState
            // and errorMessage keep the message for the screen.
            viewModel._uiState.update { it.copy(apiState = it.apiState.copy(errorState = null)) }
        }
    }
}
