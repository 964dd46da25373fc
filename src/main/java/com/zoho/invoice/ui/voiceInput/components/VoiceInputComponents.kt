/*
 * Draws a button for the voice screens with an icon, an 8dp gap and a text label, wrapped in a
 * restart group whose scope rebuilds it from the same three arguments.
 */
package com.zoho.invoice.ui.voiceInput.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.ComposeContentLambda

/** A voice screen's button: its [icon] before its [label]; a tap runs [onClick]. Restarts through [ComposeContentLambda] (kind 1). */
@Composable
@NonRestartableComposable
fun IconLabelButton(icon: Int, label: String, onClick: () -> Unit) {
    val composer = currentComposer
    // Opens a restart group with a fixed key. It must be closed by the endRestartGroup call below,
    // with no early return in between, or the composer's group stack gets out of step.
    composer.startRestartGroup(-1482204507)
    Button(onClick = onClick) {
        Icon(painter = painterResource(icon), contentDescription = null)
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.zf_size_8dp)))
        Text(text = label)
    }
    // endRestartGroup returns null when nothing in the group read observable state, so no restart
    // is registered. Otherwise the scope re-runs ComposeContentLambda with the same icon, label
    // and onClick.
    composer.endRestartGroup()?.updateScope { c, _ -> ComposeContentLambda(icon, label, onClick, 0).invoke(c, 0) }
}
