/*
 * Shows a circular floating action button with a drawable icon tinted by `iconTint`, padded inside
 * by a 16dp resource, that calls `onClickAction` when tapped.
 */
package com.zoho.invoice.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.zoho.erp.retail.R

@Composable
@JvmName("CustomFloatingActionButton")
fun CustomFloatingActionButton(
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    color: Color? = colorResource(R.color.black),
    iconTint: Color = Color.White,
    onClickAction: () -> Unit
) {
    // The default already resolves to the black resource. This line covers an explicit null, which
    // also falls back to black, so the container colour is never null.
    val color = color ?: colorResource(R.color.black)
    FloatingActionButton(
        onClick = onClickAction,
        modifier = modifier,
        shape = CircleShape,
        containerColor = color,
        content = {
            CustomIcon(
                iconRes = iconRes,
                colorFilter = ColorFilter.tint(iconTint),
                modifier = Modifier.padding(dimensionResource(R.dimen.zf_core_16dp))
            )
        }
    )
}
