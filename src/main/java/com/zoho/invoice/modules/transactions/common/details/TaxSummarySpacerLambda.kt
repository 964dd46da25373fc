/*
 * Item content for a lazy list that draws one vertical spacer, sized by the zf_size_40dp
 * dimension.
 */
package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer

/**
 * Spacer item for the tax summary bottom sheet's lazy list.
 */
class TaxSummarySpacerLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // When shouldExecute returns true, the spacer is composed. Otherwise the composer skips to
        // the end of the current group.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val content: @Composable () -> Unit = {
                VerticalSpacer(dimensionResource(R.dimen.zf_size_40dp))
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
