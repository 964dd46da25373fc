package com.zoho.invoice.ui.voiceInput.components

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R

/**
 * A voice card's drop-down while [expanded]: one entry per option (its text, and what picking it
 * does); picking an entry or tapping outside closes it through [onDismiss]. Restarts through
 * [OptionListContent].
 */
@Composable
@NonRestartableComposable
fun ItemList(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    options: List<Pair<@Composable () -> Unit, () -> Unit>>,
    onDismiss: () -> Unit,
) {
    val composer = currentComposer
    composer.startRestartGroup(1655230181)
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier,
        containerColor = colorResource(R.color.zf_voice_card_bg),
    ) {
        options.forEach { (text, action) ->
            DropdownMenuItem(
                text = text,
                onClick = {
                    onDismiss()
                    action()
                },
            )
        }
    }
    composer.endRestartGroup()?.updateScope { c, _ -> OptionListContent(modifier, expanded, options, onDismiss, 0, 0).invoke(c, 0) }
}
