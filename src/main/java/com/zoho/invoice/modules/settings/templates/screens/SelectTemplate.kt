/*
 * Draws the controls for choosing a template: a yes/no alert that selects the viewed template and
 * then closes, and a button pinned to the bottom of an enclosing box. The button opens and closes
 * its own restart group by hand. When Compose asks for a restart scope, the button is redrawn
 * through BoxButtonLambda with the same receiver and click handler.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomElevatedButton
import com.zoho.invoice.compose.components.DoubleButtonAlert
import com.zoho.invoice.compose.components.StyledText

/**
 * Asks whether the viewed template is to be used. Yes selects it ([onConfirm]) and closes the
 * dialog ([onAccept]); No dismisses it ([onDismiss]).
 */
@Composable
fun SelectTemplateDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, onAccept: () -> Unit) {
    // On yes, the order matters: the template is selected before the dialog is closed, so the
    // selection is in place when the closing step runs. No only dismisses the dialog.
    DoubleButtonAlert(
        title = stringResource(R.string.zi_select_template_confirm),
        positiveButtonText = stringResource(R.string.zohoinvoice_android_common_yes),
        negativeButtonText = stringResource(R.string.zohoinvoice_android_common_no),
        positiveButtonClick = {
            onConfirm()
            onAccept()
        },
        negativeButtonClick = onDismiss,
    )
}

/** The select button over the bottom of the previewed template. */
@Composable
@NonRestartableComposable
fun BoxScope.SelectTemplateButton(onClick: () -> Unit) {
    val composer = currentComposer
    // This key opens a group that must be closed by the endRestartGroup call at the end. The
    // function has a single path, so that call is always reached.
    composer.startRestartGroup(1821351001)
    // The alignment comes from the BoxScope receiver. Because fillMaxWidth comes before padding,
    // the button spans the box's width, inset by 15dp on each side.
    CustomElevatedButton(
        onClick,
        Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp)),
        elevation = ButtonDefaults.elevatedButtonElevation(),
        containerColor = colorResource(R.color.zb_unit_selected_bg_color),
    ) {
        StyledText(text = stringResource(R.string.zi_select_template))
    }
    composer.endRestartGroup()?.updateScope { composer, _ -> BoxButtonLambda(this, onClick, 0).invoke(composer, 0) }
}
