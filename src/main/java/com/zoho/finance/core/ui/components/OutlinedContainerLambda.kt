/*
 * Holds a text field's enabled, error, interaction, colour and shape settings and draws its
 * outlined border when called with a composer and change flags. Each call either composes
 * OutlinedTextFieldDefaults.Container from the held fields, wrapped in trace events, or skips to
 * the group end.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource

// Draws the outlined container (border) of CustomEditTextField.
class OutlinedContainerLambda(
    @JvmField val enabled: Boolean,
    @JvmField val isError: Boolean,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val colors: TextFieldColors,
    @JvmField val shape: Shape,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, intValue: Int) {
        // A low two-bit value of 2 (for example intValue 6) reports no changed inputs, so the
        // composer may skip the body; any other value, such as 0 or 1, makes it run.
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            if (isTraceInProgress()) {
                // Opens a trace section only while tracing is on; the check below closes it.
                traceEventStart(409063879, intValue, -1, "com.zoho.finance.core.ui.components.CustomEditTextField.<anonymous>.<anonymous> (CustomEditText.kt:217)")
            }
            // The container uses its default modifier. The focused border width comes from a
            // dimension resource and the unfocused width from the library default.
            val content: @Composable () -> Unit = {
                OutlinedTextFieldDefaults.Container(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    modifier = Modifier,
                    colors = colors,
                    shape = shape,
                    focusedBorderThickness = dimensionResource(com.zoho.erp.retail.R.dimen.zf_core_1_5dp),
                    unfocusedBorderThickness = OutlinedTextFieldDefaults.UnfocusedBorderThickness,
                )
            }
            // Passing 0 as the flags reports no known-unchanged inputs to the container's body.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps the border drawn last time instead of composing it again.
            composer.skipToGroupEnd()
        }
    }
}
