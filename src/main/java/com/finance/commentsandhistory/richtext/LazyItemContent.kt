/*
 * Holds two composable bodies chosen by kind; each is called with its scope, a Composer and the
 * changed-flag int, and each casts its captured value to a Modifier. Kind 0 draws the centred
 * loading text row shown under the mention suggestions. Kind 1 shows CustomFieldListContent in an
 * item as tall as 77% of the parent list. Both follow the same order: decide from the flags
 * whether to run or to skip to the group end, open a trace section only while tracing is on,
 * compose, then close the trace.
 */
package com.finance.commentsandhistory.richtext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.zoho.erp.retail.R
import com.zoho.modules.settings.preference.core.presentation.CustomFieldListContent
import com.zoho.finance.core.ui.components.AppText

// Other kinds were kotlinx.coroutines' own lambda (SemaphoreAndMutexImpl) merged into this class;
// the library keeps its own, and nothing in the app builds this class with them, so they are dropped.

/**
 * Kinds 0 and 1 are composable item bodies called as (scope, Composer, changed flags).
 */
class LazyItemContent(
    val captured: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (this.kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body may be skipped only when the masked flags equal 16; for example,
                // changed 16 leaves 16 and the composer may skip, while changed 17 gives 17 and
                // forces a run.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Start and end are both guarded by isTraceInProgress, so they stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1814470699,
                            changed,
                            -1,
                            "com.finance.commentsandhistory.richtext.AutoCompleteLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AutoCompleteLayout.kt:230)"
                        )
                    }
                    // A captured value that is not a Modifier throws ClassCastException here, but
                    // only once the body actually runs.
                    val modifier = captured as Modifier
                    runComposable(composer) {
                        // paddingBottom is applied to both top and bottom, and padding8 to both
                        // sides.
                        val paddingBottom = dimensionResource(id = R.dimen.zf_size_14dp)
                        val padding8 = dimensionResource(id = R.dimen.zf_size_8dp)
                        val columnModifier =
                            modifier.fillMaxWidth().padding(horizontal = padding8, vertical = paddingBottom)

                        Row(
                            columnModifier,
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The loading string is centred both by the Row arrangement and by its
                            // own text alignment, at the theme's bodyMedium size.
                            AppText(
                                stringResource(
                                    id = R.string.loading
                                ), textAlign = TextAlign.Center,
                                fontSize = MaterialTheme.typography.bodyMedium.fontSize
                            )
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps what this group emitted last time.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val contentScope = p1 as LazyItemScope
                val content = p2 as Composer
                val mask = p3 as Int
                var actualMask = mask
                // With bits 1 and 2 both clear the caller did not say whether the scope changed,
                // so it is compared here: 4 marks it changed, 2 unchanged.
                if ((actualMask and 6) == 0) {
                    actualMask = actualMask or if (content.changed(contentScope)) 4 else 2
                }

                // 18 means the scope is unchanged (2) plus bit 16 with no force bit; for example,
                // mask 16 with the same scope gives 18 and may skip, while a new scope gives 20,
                // masked to 16, and runs.
                if (content.shouldExecute((actualMask and 0x13) != 18, actualMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1716374114,
                            actualMask,
                            -1,
                            "com.zoho.modules.settings.preference.core.presentation.customFieldListItemView.<anonymous> (CustomFieldViewHandler.kt:60)"
                        )
                    }
                    // fillParentMaxHeight needs the LazyItemScope receiver; 0.77f makes the item
                    // 77% as tall as the list's viewport.
                    val container = with(contentScope) { (captured as Modifier).fillParentMaxHeight(0.77f) }
                    runComposable(content) {
                        CustomFieldListContent(container)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    content.skipToGroupEnd()
                }
            }

        }
        // Both kinds, and any other kind, return Unit.
        return Unit
    }

    // Runs composable content with the composer that was handed to this lambda.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
