/*
 * Draws a bottom app bar that holds one full-width, rounded, colored button with a centered label,
 * and calls onButtonClick when the button is tapped. The colors, padding and font size all default
 * to app resources, so callers usually pass only the label and the click handler.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.clipToRoundedCorner
import textsizes.DimensionResources

@Composable
fun BottomActionBarWithBackground(
    text: String,
    containerColor: Color = colorResource(R.color.zb_white),
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = dimensionResource(R.dimen.zf_size_8dp)
    ),
    backgroundColor: Color = colorResource(R.color.primary_theme_color),
    textColor: Color = colorResource(R.color.zb_white),
    fontSize: TextUnit = DimensionResources.textUnitResource(R.dimen.zf_size_16sp),
    onButtonClick: () -> Unit
) {
    // containerColor fills the whole bar, while backgroundColor fills only the inner button. With
    // the defaults, a theme-colored button sits on a white bar. contentPadding sets the bar's own
    // inset, which is vertical only by default.
    BottomAppBar(
        containerColor = containerColor,
        contentPadding = contentPadding
    ) {
        // The source is remembered so the same instance survives recomposition and is shared by
        // both the indication and clickable modifiers below.
        val interactionSource = remember { MutableInteractionSource() }
        // Modifier order matters here. The horizontal padding comes first, so that margin stays
        // uncolored and falls outside the tap area, and the background is drawn after the corner
        // clipping. Both indication arguments are null, so a press shows no visual feedback.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp), vertical = 0.dp)
                .clipToRoundedCorner(R.dimen.dimen_20dp)
                .background(backgroundColor)
                .indication(interactionSource, null)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClick = onButtonClick
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            StyledText(
                text = text,
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_12dp)),
                color = textColor,
                fontSize = fontSize
            )
        }
    }
}
