/*
 * Lays out an alert dialog's body: a rounded, padded, full-width column with an optional icon, an
 * optional title, the message, and a row with a negative and a positive button. Each button runs
 * the caller's handler and then onDismiss, so either choice closes the dialog without the caller
 * doing it. The title and positive-button colours are parameters. The background, message and
 * negative-button colours are fixed resources.
 */
package components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText

@Composable
fun BaseAlertDialogBoxContent(
    icon:  (@Composable () -> Unit)?,
    title: String,
    titleColor: Color,
    message: String,
    negativeButton: String,
    negativeButtonClick: (() -> Unit),
    onDismiss: () -> Unit,
    positiveButtonColor: Color,
    positiveButton: String,
    positiveButtonTextColor: Color,
    positiveButtonClick: () -> Unit
){

    Column(
        modifier = Modifier.background(colorResource(id = R.color.zb_setting_body), RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))).fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_16dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // A null icon leaves no slot, so the title or message sits at the top of the column.
        icon?.invoke()

            // An empty title drops both the text and its spacer, so no gap pushes the message
            // down.
            if(title.isNotEmpty()) {
                AppText(
                    text = title,
                    color = titleColor
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_size_13dp)))
            }

        AppText(
            text = message,
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.zf_size_13dp)),
            color = colorResource(id = R.color.privacy_policy_logo_color),
            fontSize = 20.sp
        )

        // SpaceAround gives both buttons equal space on either side across the full width.
        Row(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_3dp)).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top){
            alertButton(this@Row,
                colorResource(id = R.color.zb_negative_button_color),
                negativeButton,
                colorResource(id = R.color.zb_primary_text),
                {
                    // The caller's handler runs before onDismiss. If the handler throws, onDismiss
                    // is skipped.
                    negativeButtonClick()
                    onDismiss()
                }
            )
            alertButton(this@Row,
                positiveButtonColor,
                positiveButton,
                positiveButtonTextColor,
                {positiveButtonClick()
                    // Same order as the negative button: the confirm action first, then the
                    // dismissal.
                    onDismiss()}
            )
        }
    }

}
