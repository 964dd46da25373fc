package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer

/**
 * Spacer item for the tax summary bottom sheet's lazy list.
 */
internal val taxSummarySpacerLambda: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(dimensionResource(R.dimen.zf_size_40dp))
}
