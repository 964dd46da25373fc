/*
 * Draws a full-width Material 3 horizontal divider, taking its default thickness from a dimension
 * resource and its default colour from the theme's outline colour.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.zoho.erp.retail.R

@Composable
fun CommonDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = dimensionResource(R.dimen.zf_core_1dp),
    color: Color = MaterialTheme.colorScheme.outline
) {
    // fillMaxWidth is chained after the caller's modifier, so any modifiers the caller supplies
    // are applied before the full-width sizing.
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(),
        thickness = thickness,
        color = color
    )
}
