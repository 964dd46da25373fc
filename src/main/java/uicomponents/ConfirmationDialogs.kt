package uicomponents

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R

/**
 * A confirmation dialog: [title], [message], a confirm button reading [buttonText] and a cancel
 * button. Dismissing (back, outside tap, cancel) runs [onDismiss]; the confirm button runs
 * [onConfirm].
 */
@Composable
fun ShowConfirmationDialog(
    title: String,
    message: String,
    buttonText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(buttonText) } },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.zohoinvoice_android_common_cancel)) }
        }
    )
}

/** The confirmation dialog of a delete: its confirm button reads Delete, in red. */
@Composable
fun ShowDeleteConfirmationDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.zohoinvoice_android_common_delete), color = Color.Red)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.zohoinvoice_android_common_cancel)) }
        }
    )
}
