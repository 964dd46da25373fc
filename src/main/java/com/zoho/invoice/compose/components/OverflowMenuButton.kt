package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.erp.retail.R

/**
 * The "more options" button of a row: the overflow icon in [shape], on the selected background
 * while [highlighted] (its menu is open), else on none; a tap runs [onClick].
 */
@Composable
fun OverflowMenuButton(
    modifier: Modifier,
    highlighted: Boolean,
    shape: Shape,
    onClick: () -> Unit,
) {
    Image(
        painter = painterResource(R.drawable.ic_zb_more_options),
        contentDescription = null,
        modifier = modifier
            .clip(shape)
            .background(if (highlighted) colorResource(R.color.zb_selected_item_bg) else Color.Transparent, shape)
            .clickable(onClick = onClick)
            .padding(dimensionResource(R.dimen.zb_dimen_5dp)),
    )
}
