/*
 * Turns an AlertDialogState into a concrete dialog. AppDialog is the entry point and forwards to
 * AlertFactory, which looks at the state's alertType. Error alerts go to a one-button view that
 * gets only the message and onConfirm. Warning alerts hand over the whole state, so titles, button
 * labels and both callbacks reach the shared alertDialog.
 */
@file:JvmName("AlertDialogKt2")

package components.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.EWayBillScreenLambda
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import components.dialogs.AlertType.ErrorAlertType
import components.dialogs.AlertType.WarningAlertType

@Composable
fun AlertFactory(alert:AlertDialogState) {
    // A null alertType, or any type other than these two, renders nothing. Error is matched by
    // equality, warning by a type check, so any WarningAlertType instance qualifies.
    if(alert.alertType == ErrorAlertType){
    ErrorAlertView(alert.message,alert.onConfirm)
    }else if(alert.alertType is WarningAlertType){
        WarningAlertDialog(alert)
    }
}
@Composable
fun AppDialog(
   alert: AlertDialogState
) {
    AlertFactory(alert)
}


@Composable
@NonRestartableComposable
fun ErrorAlertView(message:String, onDismissRequest :() -> Unit) {
    val c = currentComposer
    c.startRestartGroup(1821351017)
        simpleAlert(
            message,
            stringResource(R.string.zohoinvoice_android_common_ok),
            false,
            onDismissRequest
        )
    // Registers a restart lambda built from the same message and callback, so this group can be
    // recomposed on its own.
    c.endRestartGroup()?.updateScope { composer, _ -> EWayBillScreenLambda(message, onDismissRequest, 0, 2).invoke(composer, 0) }

}
@Composable
fun WarningAlertDialog(alert:AlertDialogState) {
    val green = colorResource(R.color.white)
    val red = colorResource(R.color.zb_new_red)
    // The positive click calls onConfirm and the negative click calls onDismiss. The positive
    // button colour comes from the white colour resource.
    alertDialog(
        icon = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
        positiveButtonClick = { alert.onConfirm() },
        positiveButtons = green,
        negativeButtonsColor = red,
        negativeButton = alert.dismissButtonText ?: stringResource(R.string.zohoinvoice_android_common_cancel),
        positiveButton =alert.confirmButtonText ?: stringResource(R.string.proceed),
        negativeButtonClick = { alert.onDismiss() },
        message = alert.message ?:"",
        title = alert.title ?:""
    )
}
