/*
 * Provides a white dropdown menu container and menu items whose label and optional leading icon
 * share one color. CustomDropDownMenu draws whatever dropDownView emits. CustomDropDownMenuItem
 * builds each row from the private text and icon helpers, and those rows can be emitted inside
 * dropDownView.
 */
@file:JvmName("CustomDropDownMenuKt")

package com.zoho.invoice.compose.components

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.zoho.erp.retail.R

@Composable
fun CustomDropDownMenu(
    onDismissRequest: () -> Unit,
    expanded: Boolean,
    modifier : Modifier = Modifier,
    dropDownView : @Composable () -> Unit
){
    // The caller controls visibility: expanded decides whether the menu shows, and
    // onDismissRequest fires on an outside tap or back press, so the caller must set expanded to
    // false itself.
    DropdownMenu(
        expanded =  expanded ,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        containerColor = colorResource(id = R.color.zb_white),
        ) {
        dropDownView()
    }
}

@JvmName("CustomDropDownMenuItem") // callable from Java despite the Color parameter
@Composable
fun CustomDropDownMenuItem(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.black),
    text: String,
    iconId: Int?,
    onClick: () -> Unit,
) {
    // A null iconId gives a null leadingIcon, so the item has no icon slot. Otherwise the id is
    // wrapped in a lambda that draws MenuItemIcon with iconModifier and the same color as the
    // text.
    DropdownMenuItem(
        text = { MenuItemText(text = text, color = color) },
        onClick = onClick,
        modifier = modifier,
        leadingIcon = iconId?.let { it ->
            { MenuItemIcon(iconRes = it, color = color, modifier = iconModifier)
            } }
    )
}

/** A menu item's label. */
@Composable
private fun MenuItemText(text: String, color: Color) {
    // Uses the theme's bodyMedium style, and the explicit color overrides the style's color.
    Text(text = text, color = color, style = MaterialTheme.typography.bodyMedium)
}

/** A menu item's icon, tinted [color]. */
@Composable
private fun MenuItemIcon(iconRes: Int, color: Color, modifier: Modifier = Modifier) {
    // With a null contentDescription, accessibility services treat the icon as decorative and
    // announce only the item's text.
    Icon(painter = painterResource(iconRes), contentDescription = null, tint = color, modifier = modifier)
}
