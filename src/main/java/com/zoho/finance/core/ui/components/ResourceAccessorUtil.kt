/*
 * Reads dimension resources as text sizes by reusing the resource's dp value unchanged as sp;
 * every other accessor here forwards to that one conversion, so they all give the same size.
 */
package com.zoho.finance.core.ui.components

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A dimension resource read as a text size: its value in dp taken as that many sp.
 */
@Composable
@ReadOnlyComposable
fun fontDimensionResource(@DimenRes id: Int): TextUnit = dimensionResource(id).value.sp

/** The same as [fontDimensionResource]. */
@Composable
@ReadOnlyComposable
fun textSizeResource(@DimenRes id: Int): TextUnit = fontDimensionResource(id)

object ResourceAccessorUtil {

    // A resource defined as 14dp gives 14.sp, whatever the screen density.
    @Composable
    @ReadOnlyComposable
    fun fontDimensionResource(@DimenRes id: Int): TextUnit =
        com.zoho.finance.core.ui.components.fontDimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun textSizeResource(@DimenRes id: Int): TextUnit =
        com.zoho.finance.core.ui.components.fontDimensionResource(id)

    // Returns the same size as the two accessors above.
    @Composable
    @ReadOnlyComposable
    fun fontSizeResource(@DimenRes id: Int): TextUnit =
        com.zoho.finance.core.ui.components.fontDimensionResource(id)
}
