/*
 * Wraps a fixed text in one of three composable text styles, behind a plain composer-and-flags
 * function that can fill a text slot such as a dropdown item's. When it is invoked, the kind
 * chosen at construction picks the style. Kind 0 is a white 15sp label, kind 1 is a 16sp label in
 * the theme's onPrimary color, and any other kind is a titleLarge title with start padding.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import textsizes.DimensionResources

/**
 * The text and kind are fixed here, so each instance always renders the same style.
 */
class ComposeTextLambda2(private val text: String, private val kind: Int, marker: Byte) :
    Function2<Composer, Int, Unit> {

    // Spinner item label; the index is not used
    constructor(text: String, index: Int) : this(text, 1, 0)

    private val fabLabel: @Composable () -> Unit = {
        val whiteColor = colorResource(R.color.zb_white)
        val primarySize = DimensionResources.fontSizeResource(R.dimen.dimen_15sp)
        StyledText.Label(
            text = text,
            fontSize = primarySize,
            color = whiteColor,
        )
    }

    /**
     * The secondary constructor always selects this style by passing kind 1.
     */
    private val spinnerItemLabel: @Composable () -> Unit = {
        val onPrimaryColor = MaterialTheme.colorScheme.onPrimary
        val fontSize = DimensionResources.fontSizeResource(R.dimen.zf_size_16sp)
        StyledText.Label(text, color = onPrimaryColor, fontSize = fontSize)
    }

    /**
     * The start inset is read from the dp16 dimension resource.
     */
    private val topBarTitle: @Composable () -> Unit = {
        val fontSize = dimensionResource(R.dimen.dp16)

        StyledText.Title(text, modifier = Modifier.padding(start = fontSize), style = MaterialTheme.typography.titleLarge)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // Any kind other than 0 or 1, such as 2 or -1, falls through to the title.
        val content = when (kind) {
            0 -> fabLabel
            1 -> spinnerItemLabel
            else -> topBarTitle
        }
        // A composable lambda takes the composer and change flags as extra arguments on the JVM
        (content as (Composer, Int) -> Unit)(p1, p2)
    }
}
