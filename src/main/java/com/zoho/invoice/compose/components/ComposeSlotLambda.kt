/*
 * Wraps one of two composable slot contents in a plain three-argument function, so it can be
 * passed where a scoped composable lambda is expected. The kind given at construction picks the
 * content. Kind 0 renders the captured value as a white button label in a RowScope. Any other kind
 * renders an end-aligned close icon in a BoxScope that calls the captured value when tapped. The
 * captured value must therefore be a String for kind 0 and a no-argument function for every other
 * kind, or the cast inside the content fails when it composes.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

/**
 * Captured and kind stay fixed, so a single instance always renders the same content.
 */
class ComposeSlotLambda(private val captured: Any?, private val kind: Int) :
    Function3<Any?, Composer, Int, Unit> {

    // Button content: the captured text in white
    private val buttonLabel: @Composable RowScope.() -> Unit = {
        val name = captured as String
        val primaryWhiteColor = colorResource(R.color.zb_white)
        StyledText.Label(
            name,
            color = primaryWhiteColor,
            fontSize = MaterialTheme.typography.labelLarge.fontSize,
            fontWeight = MaterialTheme.typography.titleSmall.fontWeight
        )
    }

    // Bottom sheet content: a close icon at the end that runs the captured callback
    @Suppress("UNCHECKED_CAST")
    private val closeIcon: @Composable BoxScope.() -> Unit = {
        val onCloseClicked = captured as () -> Unit
        IconComponents.ClickableIcon(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(start = dimensionResource(R.dimen.dimens_7dp), end = dimensionResource(R.dimen.zb_dimen_16dp)),
            imgSrc = R.drawable.ic_close,
            tint = ColorFilter.tint(colorResource(R.color.zb_black_icon)),
            onClick = onCloseClicked
        )
    }

    /**
     * The receiver scope, composer and change flags are passed unchanged to the chosen content.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        // A composable lambda takes the composer and change flags as extra arguments on the JVM
        when (kind) {
            // Kind 0 needs a RowScope receiver, while every nonzero kind needs a BoxScope.
            0 -> (buttonLabel as (RowScope, Composer, Int) -> Unit)(p1 as RowScope, p2, p3)
            else -> (closeIcon as (BoxScope, Composer, Int) -> Unit)(p1 as BoxScope, p2, p3)
        }
    }

}
