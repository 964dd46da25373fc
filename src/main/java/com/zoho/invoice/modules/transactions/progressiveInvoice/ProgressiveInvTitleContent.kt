/*
 * Shows the progressive invoice title as text with padding on all four sides and a text size taken
 * from a dimension resource.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.TitleText
import textsizes.DimensionResources

/**
 * The LazyItemScope receiver means it can only be called from inside a lazy list item's content.
 */
@Composable
fun LazyItemScope.ProgressiveInvTitleContent() {
    // Start and end use the same dimension, so the title is inset evenly on both sides.
    TitleText(
        text = stringResource(R.string.zb_progressive_inv_title),
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.zb_dimen_10dp),
            top = dimensionResource(id = R.dimen.dimen_20dp),
            end = dimensionResource(id = R.dimen.zb_dimen_10dp),
            bottom = dimensionResource(id = R.dimen.dimens_7dp)
        ),
        fontSize = DimensionResources.textSizeResource(R.dimen.zf_size_17sp)
    )
}
