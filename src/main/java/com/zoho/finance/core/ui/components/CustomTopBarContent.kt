/*
 * Renders a top bar as a composable object: a column with the title text and, below it, an
 * animated slot. The caller picks the column's modifier and horizontal alignment. Entering, the
 * slot starts one full height below its place and slides up while its clip grows from the bottom
 * edge. Leaving, it slides down by its full height while shrinking towards the bottom.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

class CustomTopBarContent(
    private val modifier: Modifier,
    private val horizontalAlignment: Alignment.Horizontal,
    private val title: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment,
        ) {
            // The title size comes from a font dimension resource, not a hard-coded sp value.
            AppText(
                text = title,
                fontSize = fontDimensionResource(R.dimen.zf_core_text_20sp)
            )
            // Both offset lambdas return the slot's own height. A 40 px slot enters at +40 and
            // moves to 0, and on exit it moves from 0 to +40.
            AnimatedVisibility(
                visible = false,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_5dp)),
                enter = slideInVertically(
                    initialOffsetY = { it }
                ) + expandVertically(
                    expandFrom = Alignment.Bottom
                ),
                exit = slideOutVertically(
                    targetOffsetY = { it }
                ) + shrinkVertically(
                    shrinkTowards = Alignment.Bottom
                )
            ) {
                // The slot composable is called with no arguments, so nothing from this class
                // reaches it.
                CustomTopBarSlot()
            }
        }
    }
}
