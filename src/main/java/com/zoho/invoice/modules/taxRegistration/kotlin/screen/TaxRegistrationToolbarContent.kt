/*
 * Draws the tax registration screen's toolbar as a lambda object that takes a Composer and change
 * flags. Invoking it renders the back-button header with the given title and back action. When the
 * flags show nothing changed and the composer allows skipping, it skips to the group end instead.
 * Trace events bracket the drawing only while a trace is in progress.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.FullscreenToolbarNavigation
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.TextActionButton
import textsizes.DimensionResources

class TaxRegistrationToolbarContent(
    @JvmField val title: String,
    @JvmField val onBackClick: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // (changed and 3) != 2 is true when the inputs may have changed; a value of 2 means
        // unchanged, and then the composer decides whether to run or skip.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-626267360, changed, -1, "com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationScreen.<anonymous> (TaxRegistrationScreen.kt:180)")
            }
            // The title size comes from a dimension resource and the style from the theme's
            // titleMedium.
            val content: @Composable () -> Unit = {
                TextActionButton.Render(
                    title = title,
                    navigation = FullscreenToolbarNavigation.Back,
                    onNavigationClick = onBackClick,
                    textAlign = TextAlign.Start,
                    fontSize = DimensionResources.resolveSp(R.dimen.zb_dimen_18sp),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // The content lambda is called in place with this composer and change flags of 0.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
