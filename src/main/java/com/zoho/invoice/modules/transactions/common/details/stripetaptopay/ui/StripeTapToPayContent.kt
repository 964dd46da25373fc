/*
 * Builds the tap-to-pay screen in Compose from the activity's view model flows and sends every
 * screen event back to the activity or the view model. Changes in payment state and in the
 * terminal location trigger side effects through LaunchedEffect. A one-button dialog shows any
 * message raised by the notification handler until it is dismissed.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.SingleButtonDialogBox

class StripeTapToPayContent(
    private val activity: StripeTapToPayActivity
) {
    @Composable
    fun Content() {
        val state by activity.viewModel.uiState.collectAsState()
        // Uses rememberSaveable so a shown message survives configuration changes, and a null
        // value means no dialog is shown.
        var messageResId by rememberSaveable { mutableStateOf<Int?>(null) }

        val paymentScreenState = activity.viewModel.paymentState
            .collectAsStateWithLifecycle().value

        // Restarts on each new payment state, which cancels the previous handler's coroutine
        // before the new one runs.
        LaunchedEffect(paymentScreenState) {
            handlePaymentState(activity, paymentScreenState)
        }

        // Keyed on the terminal id only, so other changes to the location or UI state do not rerun
        // it, but a change to or from null does.
        LaunchedEffect(state.location?.terminalId) {
            observeTerminalLocation(activity, state)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white)),
            contentAlignment = Alignment.TopStart
        ) {
            val uiState = activity.viewModel.uiState.collectAsStateWithLifecycle().value
            // Receives the lifecycle-aware payment state collected above, so the screen and the
            // side effects see the same value.
            StripeTapToPayScreen(
                uiState = uiState,
                status = paymentScreenState,
                onAmountDialCheckChange = activity.amountDialChecked,
                onKeyPadClick = activity.viewModel::onKeyboardAction,
                onClearAction = activity.viewModel::onClearAction,
                onProviderDismissClick = activity::dismissProvider,
                onReconnectClick = { activity.reconnectReader() },
                onCancelTransactionClick = { activity.cancelTransaction() },
                onPaymentRetryClick = { activity.retryPayment() },
                onBackPress = { activity.handleBackPress() }
            )
            // The OK button, like a back press or an outside tap, clears the message.
            messageResId?.let {
                SingleButtonDialogBox(
                    dialogText = stringResource(it),
                    positiveTextButton = stringResource(R.string.zohoinvoice_android_common_ok),
                    positiveTextButtonClicked = {
                        messageResId = null
                    }
                )
            }

            // Keyed on Unit, so it starts once when the Box content enters composition and keeps
            // running until it leaves.
            LaunchedEffect(Unit) {
                handleNotification(activity, onNotify = { resId ->
                    messageResId = resId
                })
            }
        }
    }
}
