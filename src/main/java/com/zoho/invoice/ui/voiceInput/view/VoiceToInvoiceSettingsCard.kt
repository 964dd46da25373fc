/*
 * Draws the voice-to-invoice entry of the settings screen as a full-width Material3 card. The card
 * uses resource colours, a thin border and corners rounded by the zf_size_12dp dimension, and
 * holds a title row above a hint-coloured subtitle. A tap anywhere on the card calls onClick. The
 * beta pill beside the title is composed only when shouldShowBeta is true.
 */
package com.zoho.invoice.ui.voiceInput.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zoho.erp.retail.R

/**
 * The settings entry of voice to invoice; a tap runs [onClick] (opening voice input). A beta tag
 * is shown beside the title when [shouldShowBeta].
 */
@Composable
fun VoiceToInvoiceSettingsCard(shouldShowBeta: Boolean, onClick: () -> Unit) {
    // One shape serves both the card and the beta pill's background, so their corner radii always
    // match.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp))
    // Modifier order matters here: the outer zf_size_16dp padding comes before clickable, so the
    // margin around the card is not part of the tap area. The border width is a quarter of the
    // zf_size_4dp dimension.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_size_16dp))
            .clickable(onClick = onClick),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.zf_voice_card_bg)),
        border = BorderStroke(dimensionResource(R.dimen.zf_size_4dp) / 4, colorResource(R.color.zf_voice_card_border)),
    ) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_16dp))) {
            // Vertical centring keeps the smaller beta pill level with the middle of the title
            // text.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.zf_voice_invoice_walkthrough_title),
                    fontWeight = FontWeight.SemiBold,
                )
                if (shouldShowBeta) {
                    // The start padding comes before background, so it leaves a gap outside the
                    // pill. The horizontal padding comes after background, so it sits inside the
                    // pill around the tag text.
                    Text(
                        text = stringResource(R.string.zf_list_voice_command_banner_beta_tag),
                        color = colorResource(R.color.white),
                        modifier = Modifier
                            .padding(start = dimensionResource(R.dimen.zf_size_8dp))
                            .background(colorResource(R.color.zf_voice_action_blue), shape)
                            .padding(horizontal = dimensionResource(R.dimen.zf_size_8dp)),
                    )
                }
            }
            // The top padding separates the subtitle from the title row; it uses the same
            // zf_size_4dp dimension the border width is derived from.
            Text(
                text = stringResource(R.string.zf_voice_invoice_walkthrough_sub_title),
                color = colorResource(R.color.zf_voice_hint_text_color),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_4dp)),
            )
        }
    }
}
