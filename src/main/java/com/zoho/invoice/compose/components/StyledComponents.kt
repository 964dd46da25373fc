package com.zoho.invoice.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** Text in [textColor] and [fontSize], aligned to the start unless [textAlign] says otherwise. */
@Composable
fun styledText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = TextAlign.Start
) {
    StyledText(text = text, modifier = modifier, color = textColor, fontSize = fontSize, textAlign = textAlign)
}

/** A label in the theme's label style; [prefix] (e.g. a currency symbol) goes in front of [text]. */
@Composable
fun styledLabel(text: String = "", modifier: Modifier = Modifier, prefix: String? = null) {
    StyledText.Label(text = prefix.orEmpty() + text, modifier = modifier)
}

/** A drawable resource drawn as an image. */
@Composable
fun iconImage(@DrawableRes icon: Int, modifier: Modifier = Modifier) {
    IconComponents.Icon(resId = icon, modifier = modifier)
}

/** A bar's back (or close) icon with [padding] around it; a tap calls [onBackClicked]. */
@Composable
fun backButton(
    @DrawableRes navigationIcon: Int,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
    onBackClicked: () -> Unit
) {
    IconComponents.ClickableIcon(imgSrc = navigationIcon, modifier = modifier.padding(padding), onClick = onBackClicked)
}
