/*
 * Builds the voice feature's settings card: an outlined card around a row holding the feature
 * title, a one-line setup status and an on/off switch. The status text comes from
 * resolveSetupPhase applied to the state's model status and download state. The switch only
 * mirrors state.enabled and reports taps through onToggle, so the caller must update the state for
 * the switch to move. The file-level JvmName fixes the class name through which Java calls these
 * top-level functions.
 */
@file:JvmName("VoiceInputSettingsCard")

package com.zoho.invoice.ui.voiceInput.components.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zoho.erp.retail.R
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import com.zoho.invoice.ui.voiceInput.components.walkthrough.VoiceSetupPhase
import com.zoho.invoice.ui.voiceInput.components.walkthrough.resolveSetupPhase

/**
 * The settings card of the voice feature: its setup status and the switch turning it on or off
 * ([onToggle] gets the switch's new value).
 */
@Composable
fun VoiceInputSettingsCard(state: VoiceFeatureUiState, onToggle: (Boolean) -> Unit) {
    // The border width is a quarter of the zf_size_4dp dimension, so the outline is thinner than
    // any dimension resource used here.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_size_16dp)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp)),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.zf_voice_card_bg)),
        border = BorderStroke(dimensionResource(R.dimen.zf_size_4dp) / 4, colorResource(R.color.zf_voice_card_border)),
    ) {
        VoiceInputSettingsCardContent(state, onToggle)
    }
}

/**
 * This is the card's inner row on its own. It is public so the same title, status and switch can
 * be placed inside another container.
 */
@Composable
fun VoiceInputSettingsCardContent(state: VoiceFeatureUiState, onToggle: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_size_16dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the switch leaves free. Long titles then
        // wrap instead of pushing the switch off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.zf_voice_invoice_walkthrough_title),
                fontWeight = FontWeight.SemiBold,
            )
            // The when is exhaustive over the three phases, so a new phase will not compile until
            // it is mapped here. For example, a DownloadErrorState shows the "downloading" status,
            // because resolveSetupPhase sends errors to Downloading.
            val status = when (resolveSetupPhase(state.modelStatus, state.download)) {
                VoiceSetupPhase.Pending -> R.string.zf_voice_status_download_pending
                VoiceSetupPhase.Downloading -> R.string.zf_voice_status_downloading
                VoiceSetupPhase.Ready -> R.string.zf_voice_setup_completed_title
            }
            Text(
                text = stringResource(status),
                color = colorResource(R.color.zf_voice_hint_text_color),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_4dp)),
            )
        }
        // The switch is controlled. Its checked value is always state.enabled, and a tap only
        // passes the requested value to onToggle.
        Switch(checked = state.enabled, onCheckedChange = onToggle)
    }
}
