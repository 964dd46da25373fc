package com.zoho.finance.core.ui.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

/** Fixed gaps between the pieces of a row. */
object SpacerComponents {

    /** A horizontal gap as wide as the dimension resource [width]. */
    @Composable
    fun horizontalSpacer(@DimenRes width: Int) {
        Spacer(Modifier.width(dimensionResource(width)))
    }
}
