/*
 * Shows a delete confirmation dialog on the shared ComponentDialog, with fixed, localized Delete
 * and Cancel labels, a red confirm button with white text and a grey cancel button.
 */
package custommodule.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ComponentDialog
import com.zoho.finance.core.ui.components.DialogColors

/**
 * onCancel defaults to onDismiss, so unless a caller passes its own handler, the cancel button and
 * a dismiss request run the same callback.
 */
@Composable
fun ShowDeleteConfirmationDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: (() -> Unit)? = onDismiss
) {
    ComponentDialog(
        title = title,
        message = message,
        content = CMDeleteConfirmationDialogContent.Default,
        onDismissRequest = onDismiss,
        confirmText = stringResource(R.string.zb_cm_delete_button),
        cancelText = stringResource(R.string.zb_cm_cancel),
        onConfirm = onConfirm,
        onCancel = onCancel,
      colors = DialogColors(
            confirmBackground = colorResource(id = R.color.zf_core_delete_red),
            confirmContent = colorResource(id = R.color.zf_core_white),
            cancelBackground = colorResource(id = R.color.zf_grey_25),
            cancelContent = colorResource(id = R.color.zf_core_primary_text)
        )
    )
}
