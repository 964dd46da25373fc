package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog of [message] over two text buttons, [positiveButtonText] before [negativeButtonText]:
 * its card is TwoButtonDialogContentLambda's. Back press and outside taps run [onPositiveClick].
 */
@Composable
fun CustomDialogBoxWithTwoButtons(
    message: String,
    positiveButtonText: String,
    onPositiveClick: () -> Unit,
    negativeButtonText: String,
    onNegativeClick: () -> Unit,
) {
    // The card sizes itself against the screen's width, not the platform's dialog width.
    Dialog(
        onDismissRequest = onPositiveClick,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = rememberComposableLambda(-615697954, true,
            TwoButtonDialogContentLambda(message, positiveButtonText, onPositiveClick, negativeButtonText, onNegativeClick)
        ) as @Composable () -> Unit,
    )
}
