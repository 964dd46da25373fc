/*
 * Composes one lazy list item, chosen by selector: a centered no-comments message below a 30dp
 * gap, or a 13dp vertical spacer for any other selector.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.finance.core.ui.components.AppText

/**
 * Lazy list items: the empty comments message (selector 0) or a fixed vertical gap.
 */
class LazyItemComposableLambda(private val selector: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Neither branch uses the LazyItemScope receiver.
        when (selector) {
            0 -> {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_size_30dp)));
                // The text fills the full width, so center alignment puts it in the middle of the
                // row. Its size follows the theme's bodyLarge style.
                AppText(stringResource(R.string.no_comments), Modifier.fillMaxWidth(), TextAlign.Center, colorResource(R.color.zb_grey_60), fontSize = MaterialTheme.typography.bodyLarge.fontSize);
            }

            else -> VerticalSpacer(R.dimen.zf_size_13dp, 0)
        }
    }
}
