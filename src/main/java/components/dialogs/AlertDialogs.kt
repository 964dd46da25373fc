package components.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.window.DialogProperties
import com.zoho.erp.retail.R

/**
 * A message with one button. [dismissible] lets back press and outside taps close it too; either
 * way closing runs [onDismissRequest].
 */
@Composable
fun simpleAlert(
    message: String,
    buttonText: String,
    dismissible: Boolean,
    onDismissRequest: () -> Unit
) {
    AlertDialog(
        onDismissRequest = { if (dismissible) onDismissRequest() },
        confirmButton = {
            TextButton(onClick = onDismissRequest) { Text(text = buttonText) }
        },
        text = { Text(text = message) },
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible)
    )
}

/**
 * A two-button alert drawn by [BaseAlertDialogBoxContent]: the negative button on the left, the
 * positive one (in [positiveButtons]) on the right. Back press or an outside tap counts as the
 * negative button.
 */
@Composable
fun alertDialog(
    icon: (@Composable () -> Unit)? = null,
    title: String,
    message: String,
    positiveButton: String,
    positiveButtons: Color,
    positiveButtonClick: () -> Unit,
    negativeButton: String,
    negativeButtonsColor: Color,
    negativeButtonClick: () -> Unit
) {
    BasicAlertDialog(onDismissRequest = negativeButtonClick) {
        BaseAlertDialogBoxContent(
            icon = icon,
            title = title,
            titleColor = colorResource(R.color.zb_primary_text),
            message = message,
            negativeButton = negativeButton,
            negativeButtonClick = negativeButtonClick,
            onDismiss = {},
            positiveButtonColor = negativeButtonsColor,
            positiveButton = positiveButton,
            positiveButtonTextColor = positiveButtons,
            positiveButtonClick = positiveButtonClick
        )
    }
}

/** One of an alert's buttons, sharing the row's width equally with the others. */
@Composable
fun alertButton(
    scope: RowScope,
    backgroundColor: Color,
    text: String,
    textColor: Color,
    onClick: () -> Unit
) {
    with(scope) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.zb_dimen_5dp))
                .weight(1f),
            colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = textColor)
        ) {
            Text(text = text, color = textColor)
        }
    }
}
