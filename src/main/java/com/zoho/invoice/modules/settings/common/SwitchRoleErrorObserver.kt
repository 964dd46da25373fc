/*
 * Shows each error event from the state holder's channel through ApiErrorHandler, using the
 * event's code and message on the fragment's activity.
 */
package com.zoho.invoice.modules.settings.common

import com.zoho.invoice.handler.common.ApiErrorHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import app.ui.state.SwitchRoleStateHolder

internal suspend fun observeSwitchRoleErrors(
    fragment: SettingsFragment,
    stateHolder: SwitchRoleStateHolder,
) {
    // The channel delivers each event to only one collector, and collecting lasts until the
    // caller's coroutine is cancelled.
    stateHolder.events
        .receiveAsFlow()
        .collectLatest { errorState ->
        ApiErrorHandler.showErrorMessage(
            context = fragment.mActivity,
            errorCode = errorState.code,
            errorResponse = errorState.msg
        )
    }
}
