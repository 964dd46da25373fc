package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * One dot of the more-options icon, for the Java lambda that draws it: padded by
 * [horizontalPadding] / [verticalPadding], [size] square, filled with [color] as a circle.
 * Dimensions come in as the dp values dimensionResource gives, the colour as colorResource's
 * packed value.
 */
fun moreOptionsDot(horizontalPadding: Float, verticalPadding: Float, size: Float, color: Long): Modifier =
    Modifier
        .padding(horizontal = Dp(horizontalPadding), vertical = Dp(verticalPadding))
        .size(Dp(size))
        .background(Color(color.toULong()), CircleShape)
