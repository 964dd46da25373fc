/*
 * Builds a top app bar whose background takes the given title colour, with the title in white
 * heading text and a back button at the start. The back button has two forms: one pads an icon
 * button with a chosen icon, and the other, with no icon parameter, draws the first with the back
 * drawable inside its own restart group.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import com.zoho.erp.retail.R

@Composable
@JvmName("CustomActionBar")
fun CustomActionBar(
    text: String,
    titleColor: Color,
    modifier: Modifier = Modifier,
    onBackPress: () -> Unit
) {
    // The title colour is used as the bar's background and not as the text colour; the text always
    // uses the theme's white.
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = titleColor
    )
    TopAppBar(
        title = {
            CustomText(
                text = text,
                style = ZFTheme.typographyDark.h6,
                color = ZFTheme.colors.zfColorTextWhite
            )
        },
        modifier = modifier,
        navigationIcon = { ActionBarBackButton(onBackPress) },
        colors = topAppBarColors
    )
}

@Composable
fun ActionBarBackButton(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_zb_back
) {
    // The caller's modifier comes first and the 8dp start padding follows it, which keeps the icon
    // off the bar's edge.
    IconButton(
        modifier = modifier.padding(start = dimensionResource(R.dimen.zf_size_8dp)),
        icon = icon,
        onClick = onBackClick,
    )
}

/**
 * [ActionBarBackButton] with its own back icon, in the form its Java restart lambda
 * (ComposeContentLambda kind 0) calls under the JVM name ActionBarBackButton; the calls that give
 * no icon draw through it and restart through that lambda.
 */
@JvmName("ActionBarBackButton")
@Composable
@NonRestartableComposable
fun ActionBarBackButton(onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    val composer = currentComposer
    composer.startRestartGroup(-1310426434)
    ActionBarBackButton(onBackClick = onBackClick, modifier = modifier, icon = R.drawable.ic_zb_back)
    // When this group must recompose, its scope re-runs through ComposeContentLambda with the same
    // modifier and click callback.
    composer.endRestartGroup()?.updateScope { c, _ -> ComposeContentLambda(modifier, onBackClick, 0, 0).invoke(c, 0) }
}
