/*
 * Composes a fixed vertical gap as a lazy list item and ignores the LazyItemScope it receives.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

class LazySpacerLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The height comes from a dimension resource, so it can vary by device configuration.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_size_20dp)))
    }
}
