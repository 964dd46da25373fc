package com.zoho.invoice.compose.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.zoho.erp.retail.R

/** Vertical space of the height of the dimension resource [id] (10dp when none is given). */
@Composable
fun VerticalSpacer(@DimenRes id: Int = R.dimen.zb_dimen_10dp) {
    VerticalSpacer(height = dimensionResource(id))
}

/** Vertical space of [height]. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/** Horizontal space of the width of the dimension resource [id]. */
@Composable
fun HorizontalSpacer(@DimenRes id: Int) {
    Spacer(modifier = Modifier.width(dimensionResource(id)))
}
