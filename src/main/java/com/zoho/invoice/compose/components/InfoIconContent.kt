/*
 * Draws the info icon as a tappable circle that calls onClick, inset at its start by a dimension
 * resource.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

@Composable
fun InfoIconContent(onClick: () -> Unit) {
    // Padding comes before clip and clickable, so it stays outside the tappable circle, and the
    // circle clip bounds the click ripple.
    IconComponents.Icon(
        R.drawable.zb_new_info_icon,
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.dimens_7dp))
            .clip(CircleShape)
            .clickable(onClick = onClick)
    )
}
