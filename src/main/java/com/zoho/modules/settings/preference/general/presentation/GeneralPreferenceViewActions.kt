/*
 * Extension helpers for GeneralPreferenceViewHandler. One calls the close callback only once
 * preferences are saved. The other shows a failed API error through ApiErrorHandler, then resets
 * the view model's error state to Idle and ignores any other state.
 */
package com.zoho.modules.settings.preference.general.presentation

import android.content.Context
import com.zoho.invoice.handler.common.ApiErrorHandler
import uistate.ErrorState

internal suspend fun GeneralPreferenceViewHandler.closeIfSaved(
    isPrefSaved: Boolean,
    onCloseClick: () -> Unit
) {
    if (isPrefSaved) {
        onCloseClick()
    }
}

internal suspend fun GeneralPreferenceViewHandler.showErrorState(
    errorState: ErrorState,
    context: Context,
    handler: GeneralPreferenceViewHandler
) {
    if (errorState is ErrorState.Failure) {
        ApiErrorHandler.showErrorMessage(
            context,
            errorState.errorCode,
            errorState.errorMessage
        )
        handler.mViewModel.errorState.value = ErrorState.Idle
    }
}
