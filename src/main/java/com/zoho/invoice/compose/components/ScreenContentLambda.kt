/*
 * Picks one of three small screen pieces by an integer kind and wires each one to the same click
 * handler. Kind 0 gives a circular back-icon button, kind 1 gives a centered vendor portal
 * settings row with a divider, and every other value gives an emails delivery method row. The two
 * row variants share SettingsLinkRow and differ only in title, band color, alignment and divider.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R

class ScreenContentLambda(private val kind: Int, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        // Only 0 and 1 are matched exactly; negative values and anything above 1 all fall to the
        // else branch.
        when (kind) {
            0 -> {
                val iconRes = R.drawable.ic_zb_back
                // Padding precedes size, so the 40dp-named square gets the 5dp-named space added
                // on each side outside it. Clip comes before clickable, so the press ripple stays
                // inside the circle.
                val modifier =
                    Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.zb_dimen_5dp),
                            vertical = 0.dp
                        )
                        .size(dimensionResource(R.dimen.zf_size_40dp))
                        .clip(CircleShape)
                        .clickable(onClick = onClick)
                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.Center
                ) {
                    iconRes.let {
                        IconComponents.icon(
                            res = iconRes,
                        )
                    }
                }
            }

            // This is the only branch that turns on the divider and centers the row content
            // horizontally.
            1 -> {
                SettingsLinkRow(
                    title = stringResource(R.string.zb_vendor_portal_settings),
                    bgColor = colorResource(R.color.zb_org_creation_info_bg),
                    showDivider = true,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    onClick = onClick
                    )
            }

            else -> {
                // Relies on the defaults of start alignment and no divider.
                SettingsLinkRow(
                    title = stringResource(R.string.zb_emails_delivery_method),
                    bgColor = colorResource(R.color.zb_setting_status),
                    onClick = onClick
                )
            }
        }

    }
}

/**
 * A tappable settings row: [title] on a [bgColor] band, start-aligned unless
 * [horizontalAlignment] says otherwise, with a divider under it when [showDivider].
 */
@Composable
private fun SettingsLinkRow(
    title: String,
    bgColor: Color,
    showDivider: Boolean = false,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    onClick: () -> Unit
) {
    // Clickable follows background, so the whole colored band, including the text padding,
    // responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor)
            .clickable(onClick = onClick),
        horizontalAlignment = horizontalAlignment
    ) {
        // TextAlign.Start only arranges lines within the text's own width. The column's
        // horizontalAlignment decides where the text block sits, so in the centered case the block
        // is centered while its lines stay start-aligned.
        StyledText(
            text = title,
            modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_16dp)),
            textAlign = TextAlign.Start
        )
        if (showDivider) {
            HorizontalDivider()
        }
    }
}
