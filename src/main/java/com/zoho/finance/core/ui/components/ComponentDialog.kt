package com.zoho.finance.core.ui.components

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R

/** The fill and text colours of a dialog's confirm and cancel buttons. */
@Immutable
data class DialogColors(
    val confirmBackground: Color,
    val confirmContent: Color,
    val cancelBackground: Color,
    val cancelContent: Color
)

/**
 * A confirmation dialog ([AlertDialogBoxContent]): optional [content] (an icon, say) above the
 * title and message, then the confirm and cancel buttons. Either button closes the dialog.
 */
@Composable
fun ComponentDialog(
    title: String,
    message: String,
    content: (@Composable () -> Unit)? = null,
    onDismissRequest: () -> Unit,
    confirmText: String,
    cancelText: String,
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)? = null,
    colors: DialogColors = DialogColors(
        confirmBackground = colorResource(R.color.zb_action_button_bg),
        confirmContent = colorResource(R.color.zf_core_white),
        cancelBackground = colorResource(R.color.zf_grey_25),
        cancelContent = colorResource(R.color.zf_core_primary_text)
    )
) {
    BasicAlertDialog(onDismissRequest = onDismissRequest) {
        AlertDialogBoxContent(
            content = content,
            title = title,
            titleColor = colorResource(R.color.zf_core_primary_text),
            message = message,
            colors = colors,
            firstButtonText = cancelText,
            firstButtonAction = { onCancel?.invoke() },
            cancelAction = onDismissRequest,
            secondButtonText = confirmText,
            secondButtonAction = onConfirm
        ).invoke()
    }
}
