/*
 * Lays out a dialog's message above a row of two text buttons, with the negative button first so
 * the positive one is last. The column fills the width with 15dp of padding. The body sits in a
 * restart group opened on currentComposer. Its returned scope calls DualModeActionLambda with the
 * same message, labels and callbacks to draw it again.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R

/**
 * A dialog's body: its message [text] over the negative ([negativeText], [onNegativeClick]) and
 * positive ([positiveText], [onClick]) buttons at the end.
 */
@NonRestartableComposable
@Composable
fun DialogButtons(text: String, positiveText: String, negativeText: String, onClick: () -> Unit, onNegativeClick: () -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(1114430808)
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp))) {
        // TextAlign.Start keeps the message aligned to the leading edge in both left-to-right and
        // right-to-left layouts.
        StyledText(text = text, textAlign = TextAlign.Start)
        // Arrangement.End packs both buttons at the row's end edge.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onNegativeClick) { StyledText(text = negativeText) }
            TextButton(onClick = onClick) { StyledText(text = positiveText) }
        }
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        DualModeActionLambda(text, positiveText, onClick, negativeText, onNegativeClick, 0).invoke(c, 0)
    }
}
