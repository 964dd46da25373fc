/*
 * Passes a 1dp height resource and the theme's outline colour at half opacity to `VerticalSpacer`
 * to form a divider.
 */
package com.zoho.invoice.compose.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.zoho.erp.retail.R

@Composable
fun InputLayoutDivider() {
    VerticalSpacer(
        height = dimensionResource(R.dimen.zf_core_1dp),
        color = MaterialTheme.colorScheme.outline.copy(alpha = .5f)
    )
}
