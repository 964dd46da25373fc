/*
 * Draws a label through a composable function object. Variant 0 shows it as a Text in the theme's
 * onSurface colour. Any other variant shows it as placeholder text at the 16sp text size. The
 * caller passes in the composer and change flags. When the flags show the label is unchanged and
 * the composer allows skipping, the whole group is skipped.
 */
package com.zoho.invoice.ui.voiceInput.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.placeHolderText
import textsizes.DimensionResources

/**
 * Renders the label either as a theme-coloured Text (variant 0) or as placeholder text in an input
 * (any other variant). Kotlin, as CurrencyListTitleLambda is: its Java form called Text and the
 * colour scheme by the mangled names Java can't reach.
 */
class TextLabelLambda(
    @JvmField val label: String,
    @JvmField val variant: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The value (changed and 3) == 2 marks the arguments as unchanged. In that case the body
        // runs only if the composer still requires it; otherwise the else branch skips the group.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val content: @Composable () -> Unit = when (variant) {
                0 -> {
                    if (isTraceInProgress()) {
                        traceEventStart(-1297989361, changed, -1, "com.zoho.invoice.ui.voiceInput.components.ChangeButton.<anonymous>.<anonymous>.<anonymous> (EntityCard.kt:186)")
                    }
                    { Text(text = label, color = MaterialTheme.colorScheme.onSurface) }
                }
                else -> {
                    if (isTraceInProgress()) {
                        traceEventStart(-1068089840, changed, -1, "compose.components.RIInputView.<anonymous>.<anonymous> (RICutomEditText.kt:209)")
                    }
                    {
                        placeHolderText(
                            text = label,
                            textStyle = LocalTextStyle.current.copy(fontSize = DimensionResources.textSizeResource(R.dimen.zf_size_16sp))
                        )
                    }
                }
            }
            // The chosen content is run as a plain function with 0 flags, so it receives no change
            // information from this caller.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
            // This ends the trace section opened in whichever branch ran, under the same check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
