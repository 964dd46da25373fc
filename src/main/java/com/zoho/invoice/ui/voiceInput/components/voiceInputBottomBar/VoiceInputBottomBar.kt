/*
 * Draws a single centred, pill-shaped "Speak" button across a full-width padded row. Taps reach
 * onClick only while enabled is true. The body sits in a restart group whose scope rebuilds it
 * through TemplateScreenContentLambda from the same onClick, enabled and modifier.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.settings.templates.screens.TemplateScreenContentLambda

/** The voice bar: its speak button, a pill like [ProceedPill]'s, running [onClick] while [enabled]. */
@Composable
@NonRestartableComposable
fun VoiceInputBottomBar(modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    val c = currentComposer
    // Opens a restart group with a fixed key. It must stay paired with the endRestartGroup call at
    // the end, with nothing returning between the two.
    c.startRestartGroup(1821351011)
    Row(
        modifier = modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_14dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A disabled Material button ignores taps and falls back to the default disabled colours,
        // not the container and content colours set here.
        Button(
            onClick = onClick,
            enabled = enabled,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.zb_new_widget_button_color),
                contentColor = colorResource(R.color.white),
            ),
        ) {
            Text(stringResource(R.string.zf_voice_speak))
        }
    }
    // endRestartGroup returns null when no state was read, and then no scope is registered.
    // Otherwise a restart re-invokes TemplateScreenContentLambda with the same onClick, enabled
    // and modifier.
    c.endRestartGroup()?.updateScope { composer, _ -> TemplateScreenContentLambda(onClick, enabled, modifier, 0, 1).invoke(composer, 0) }
}
