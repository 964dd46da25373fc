package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.util.StringUtils
import textsizes.DimensionResources

/**
 * A round badge with the initials of [initials] (a name) in [fontColor] on [backgroundColor]; a
 * null colour takes the app's primary title colour on the light grey background.
 */
@Composable
fun initialsBadge(
    initials: String,
    fontColor: Color?,
    backgroundColor: Color?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(dimensionResource(R.dimen.dimens_43dp))
            .background(backgroundColor ?: colorResource(R.color.zb_light_bluish_grey_bg), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        StyledText(
            text = StringUtils.getInitials(initials),
            color = fontColor ?: colorResource(R.color.zb_primary_title),
            fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_16sp),
            maxLines = 1,
        )
    }
}
