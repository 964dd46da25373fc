package com.zoho.finance.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Icons from drawable resources. `CloseIconButton(iconRes = ...)` is an icon button (a close or
 * clear action, usually) when given onClick, else the image alone; [ResourceIcon] draws an icon.
 */
object CloseIconButton {

    /**
     * An icon from a drawable resource. With [onClick] it is an icon button (a close or clear
     * action, usually); without, the image alone.
     */
    @Composable
    operator fun invoke(
        @DrawableRes iconRes: Int,
        modifier: Modifier = Modifier,
        contentDescription: String? = null,
        colorFilter: ColorFilter? = null,
        iconPadding: PaddingValues = PaddingValues(0.dp),
        onClick: (() -> Unit)? = null
    ) {
        if (onClick != null) {
            IconButton(onClick = onClick, modifier = modifier) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = contentDescription,
                    modifier = Modifier.padding(iconPadding),
                    colorFilter = colorFilter
                )
            }
        } else {
            Image(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = modifier.padding(iconPadding),
                colorFilter = colorFilter
            )
        }
    }

    @Composable
    fun ResourceIcon(
        @DrawableRes id: Int,
        modifier: Modifier = Modifier,
        contentDescription: String? = null,
        colorFilter: ColorFilter? = null
    ) {
        com.zoho.invoice.compose.components.ResourceIcon(id = id, modifier = modifier, contentDescription = contentDescription, colorFilter = colorFilter)
    }
}
