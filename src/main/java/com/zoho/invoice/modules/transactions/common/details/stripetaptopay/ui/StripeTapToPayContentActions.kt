package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import android.app.Activity
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import payment.ui.PaymentScreenState
import payment.ui.StripeTapToPayUiState
import payment.ui.UiEvent

/** A completed payment closes the screen with RESULT_OK, so the details screen refreshes; other states stay on it. */
fun handlePaymentState(activity: StripeTapToPayActivity, state: PaymentScreenState) {
    if (state == PaymentScreenState.SUCCESS) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

/** Once the terminal location is known, the tap to pay reader is looked for (and connected). */
fun observeTerminalLocation(activity: StripeTapToPayActivity, state: StripeTapToPayUiState) {
    val terminalId = state.location?.terminalId
    if (StringUtils.isNotEmpty(terminalId)) {
        activity.reconnectReader()
    }
}

/**
 * The view model's one-off messages for as long as the caller's scope lives: dialog messages go to
 * [onNotify], API errors and toasts are shown on the activity.
 */
suspend fun handleNotification(activity: StripeTapToPayActivity, onNotify: (Int) -> Unit) {
    activity.viewModel.uiEvents.collect { event ->
        when (event) {
            is UiEvent.LocalDialogBoxEvents -> onNotify(event.messageId)
            is UiEvent.ApiError -> ApiErrorHandler.showErrorMessage(activity, event.code, event.message)
            is UiEvent.ShowToast -> event.message?.let { InvoiceUtil.showToast(activity, it) }
        }
    }
}
