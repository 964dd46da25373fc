/*
 * Shows a single "how to video" label as a white row with rounded clipping and uneven padding that
 * is widest at the end. It is an extension on AnimatedVisibilityScope, so it can only be called
 * inside an animated visibility block.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText

@Composable
fun AnimatedVisibilityScope.HowToVideoRowComposable() {
    // The padding comes after the clip, so it insets the text within the clipped area rather than
    // growing the row's outside.
    Row(
        modifier = Modifier
            .background(Color.White)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dimen_20dp)))
            .padding(
                start = dimensionResource(R.dimen.zb_dimen_10dp),
                top = dimensionResource(R.dimen.zb_dimen_5dp),
                end = dimensionResource(R.dimen.zf_size_30dp),
                bottom = dimensionResource(R.dimen.zb_dimen_5dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        StyledText(
            text = stringResource(R.string.zb_how_to_video),
            // Font size taken from a dimension resource, converted to sp
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.zf_size_16sp).toSp() }
        )
    }
}
