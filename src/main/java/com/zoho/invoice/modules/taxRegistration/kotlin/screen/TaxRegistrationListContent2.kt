/*
 * Supplies one of two Compose contents as a plain function of a composer and a changed bitmask,
 * picked by kind: a toolbar header built from title and onClick, or a trailing-aligned link action
 * built from the same two values. Each branch follows the same order: ask the composer whether to
 * run, open a trace section if tracing is on, call the content lambda directly with the same
 * composer, then close the trace. Otherwise it skips to the end of the group, so the earlier
 * output is kept.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import com.zoho.erp.retail.R
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.FullscreenToolbarNavigation
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.TextActionButton
import links.LinkText
import textsizes.DimensionResources

/**
 * Composable content: kind 0 draws the tax registration list toolbar,
 * any other kind draws the action row of the single button dialog.
 */
class TaxRegistrationListContent2(
    val kind: Int,
    val title: String,
    val onClick: () -> Unit
) : (Composer, Int) -> Unit {
    /**
     * changed carries the caller's change bits, and only its low two bits are read, in both
     * branches.
     */
    override fun invoke(composer: Composer, changed: Int) {

        // Only kind 0 gives the toolbar, and any other value, not just 1, gives the dialog action
        // row.
        when (kind) {
            0 -> {
                // The body runs when the low two bits are not 2, or when the composer decides to
                // run anyway. For example, changed = 2 gives 2 and 3 = 2, so the first argument is
                // false and the composer may skip, while changed = 0 gives true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {

                    // The trace section is opened only while tracing is on, and the matching end
                    // below is checked the same way, so start and end stay paired.
                    if (isTraceInProgress()) traceEventStart(
                        -624962250,
                        changed,
                        -1,
                        "com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationListScreen.<anonymous> (TaxRegistrationListScreen.kt:124)"
                    )

                    // Title, back navigation and onClick, start-aligned, the title size from a
                    // dimension resource and the style from the theme's titleMedium.
                    val content: @Composable () -> Unit = {
                        TextActionButton.Render(
                            title = title,
                            navigation = FullscreenToolbarNavigation.Back,
                            onNavigationClick = onClick,
                            textAlign = TextAlign.Start,
                            fontSize = DimensionResources.spResource(R.dimen.zb_dimen_18sp),
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    // The content is called with changed 0, so it passes no known parameter state
                    // to the composables inside it.
                    @Suppress("UNCHECKED_CAST")
                    (content as (Composer, Int) -> Unit)(composer, 0)

                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    // Skipping leaves the previously drawn toolbar in place.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {

                    if (isTraceInProgress()) traceEventStart(
                        -480203864,
                        changed,
                        -1,
                        "components.dialogs.SingleButtonDialogBox.<anonymous> (CustomDialogBox.kt:173)"
                    )

                    val content: @Composable () -> Unit = {
                        // Full width, inset on every side by the 12dp dimension resource; CenterEnd
                        // alignment pushes the action text to the trailing edge of the row.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(dimensionResource(R.dimen.zf_size_12dp)),
                            contentAlignment = Alignment.CenterEnd,
                        ) {
                            // Keyed on onClick, so LinkText gets the same lambda instance across
                            // recompositions until onClick changes.
                            val clickHandler = remember(onClick) { { onClick() } }
                            LinkText(
                                text = title,
                                color = colorResource(R.color.blue),
                                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                                style = MaterialTheme.typography.labelSmall,
                                onClick = clickHandler,
                            )
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    (content as (Composer, Int) -> Unit)(composer, 0)

                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    // When skipped, the action row already drawn is kept as it is.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
