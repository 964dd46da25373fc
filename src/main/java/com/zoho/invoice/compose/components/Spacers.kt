package com.zoho.invoice.compose.components

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.zoho.erp.retail.R

/** Vertical space of the height of the dimension resource [id] (10dp when none is given). */
@Composable
fun VerticalSpacer(@DimenRes id: Int = R.dimen.zb_dimen_10dp) {
    VerticalSpacer(height = dimensionResource(id))
}

/** Vertical space of the dimension resource [id], filled with the colour resource [colorRes] (0: none). */
@Composable
fun VerticalSpacer(@DimenRes id: Int, @ColorRes colorRes: Int) {
    VerticalSpacer(
        height = dimensionResource(id),
        color = if (colorRes != 0) colorResource(colorRes) else Color.Unspecified
    )
}

/** Vertical space of [height], filled with [color] when one is given (a divider line). */
@Composable
fun VerticalSpacer(height: Dp, color: Color = Color.Unspecified) {
    Spacer(
        modifier = Modifier
            .height(height)
            .then(if (color != Color.Unspecified) Modifier.fillMaxWidth().background(color) else Modifier)
    )
}

/** Space laid out by [modifier] alone (a screen's blank area while it loads). */
@Composable
fun VerticalSpacer(modifier: Modifier) {
    Spacer(modifier = modifier)
}

/** Horizontal space of the width of the dimension resource [id]. */
@Composable
fun HorizontalSpacer(@DimenRes id: Int) {
    Spacer(modifier = Modifier.width(dimensionResource(id)))
}
