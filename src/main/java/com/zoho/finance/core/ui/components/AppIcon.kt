/*
 * Draws a drawable resource as a Material Icon, keeping its own colours.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The app's icon: drawable [resourceId] in its own colours. */
@Composable
fun AppIcon(
    resourceId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // Color.Unspecified turns off tinting; Icon's default tint would recolour the drawable with
    // the current content colour.
    Icon(
        painter = painterResource(resourceId),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = Color.Unspecified,
    )
}
