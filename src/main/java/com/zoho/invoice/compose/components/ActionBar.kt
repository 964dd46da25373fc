package com.zoho.invoice.compose.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

/**
 * A screen's top bar: back button, [title], and the screen's own actions ([content]) at the end,
 * on [backgroundColor].
 */
@Composable
fun ActionBar(
    title: String,
    modifier: Modifier = Modifier,
    onBackPress: () -> Unit,
    content: @Composable RowScope.() -> Unit = {},
    @ColorRes backgroundColor: Int,
) {
    TopAppBar(
        title = { HeadingText(text = title) },
        modifier = modifier,
        navigationIcon = { ActionBarBackButton(onBackPress) },
        actions = content,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(backgroundColor)),
    )
}
