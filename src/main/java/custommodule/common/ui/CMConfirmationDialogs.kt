/*
 * Shows a two-button confirmation dialog on the shared ComponentDialog, with a confirm label
 * chosen by the caller and a fixed, localized cancel label.
 */
package custommodule.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ComponentDialog

@Composable
fun ShowConfirmationDialog(
    title: String,
    message: String,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // onDismiss handles both a dismiss request and the cancel button, so dismissing the dialog and
    // cancelling run the same callback.
    ComponentDialog(
        title = title,
        message = message,
        content = CMConfirmationDialogContent.Default,
        onDismissRequest = onDismiss,
        confirmText = confirmButtonText,
        cancelText = stringResource(R.string.zb_cm_cancel),
        onConfirm = onConfirm,
        onCancel = onDismiss
    )
}
