/*
 * Draws drawable resources as images. The object's invoke is the shared path: it paints the
 * resource and adds a Button-role click only when a handler is given. ClickableIcon, icon,
 * DrawableIcon, ResourceImage and drawableIcon rename their resource parameter and forward to it,
 * while Icon calls Image itself so it can pass a ContentScale. IconButton wraps the image in a
 * centred Box that takes the caller's modifier.
 */
package com.zoho.invoice.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role

/**
 * Icons drawn from drawable resources. `IconComponents(id = ...)` draws one, clickable when given
 * [onClick]; the members are the forms screens use.
 */
object IconComponents {

    @Composable
    operator fun invoke(
        @DrawableRes id: Int,
        modifier: Modifier = Modifier,
        contentDescription: String? = null,
        colorFilter: ColorFilter? = null,
        onClick: (() -> Unit)? = null
    ) {
        // With no onClick the modifier passes through untouched, so the image gets no click
        // handling or button role.
        Image(
            painter = painterResource(id),
            contentDescription = contentDescription,
            modifier = if (onClick != null) modifier.clickable(role = Role.Button, onClick = onClick) else modifier,
            colorFilter = colorFilter
        )
    }

    @Composable
    @JvmStatic
    fun Icon(
        @DrawableRes resId: Int,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit,
        colorFilter: ColorFilter? = null
    ) {
        // This is the only form that takes a ContentScale; its content description is always null,
        // so nothing is announced for it.
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = modifier,
            contentScale = contentScale,
            colorFilter = colorFilter
        )
    }

    @Composable
    fun ClickableIcon(
        @DrawableRes imgSrc: Int,
        modifier: Modifier = Modifier,
        tint: ColorFilter? = null,
        onClick: () -> Unit
    ) {
        // onClick is required here, so this form is always clickable; the tint is passed on as
        // invoke's colorFilter.
        invoke(id = imgSrc, modifier = modifier, colorFilter = tint, onClick = onClick)
    }

    @Composable
    fun icon(
        @DrawableRes res: Int,
        modifier: Modifier = Modifier,
        colorFilter: ColorFilter? = null
    ) {
        // No onClick is passed, so this form, like DrawableIcon, ResourceImage and drawableIcon,
        // never responds to taps.
        invoke(id = res, modifier = modifier, colorFilter = colorFilter)
    }

    @Composable
    fun DrawableIcon(
        @DrawableRes id: Int,
        modifier: Modifier = Modifier,
        colorFilter: ColorFilter? = null
    ) {
        invoke(id = id, modifier = modifier, colorFilter = colorFilter)
    }

    @Composable
    fun ResourceImage(
        @DrawableRes id: Int,
        modifier: Modifier = Modifier,
        colorFilter: ColorFilter? = null
    ) {
        invoke(id = id, modifier = modifier, colorFilter = colorFilter)
    }

    @Composable
    fun drawableIcon(
        @DrawableRes iconRes: Int,
        modifier: Modifier = Modifier,
        colorFilter: ColorFilter? = null
    ) {
        invoke(id = iconRes, modifier = modifier, colorFilter = colorFilter)
    }
}

/**
 * A button showing the drawable [icon] centred in a touch target of at least the minimum
 * interactive size. Without [onClick] it shows the icon only.
 */
@Composable
fun IconButton(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null
) {
    Box(
        modifier = if (onClick != null) {
            // The size floor comes before clickable, so the whole enlarged target takes taps, not
            // only the image.
            modifier.minimumInteractiveComponentSize().clickable(role = Role.Button, onClick = onClick)
        } else {
            // Without a click the Box gets no size floor and hugs the image.
            modifier
        },
        contentAlignment = Alignment.Center
    ) {
        // The image gets no modifier of its own; any sizing or padding from the caller applies to
        // the Box around it.
        Image(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            colorFilter = colorFilter
        )
    }
}
