@file:JvmName("AppBarKt2")

package com.zoho.finance.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

/**
 * A sheet or page with its own bar: a back button running [onBackNavigation] and the [title] on
 * one row, then [content] below, all on [backgroundColor].
 */
@Composable
fun AppBar(
    title: String,
    onBackNavigation: () -> Unit,
    backgroundColor: androidx.compose.ui.graphics.Color,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = dimensionResource(R.dimen.zf_core_16dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBackNavigation) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            AppText(text = title, fontSize = fontDimensionResource(R.dimen.zf_core_text_16sp))
        }
        content()
    }
}

/**
 * [text] in [contentColor] on a full-width strip of [containerColor], placed by [alignment]; a tap
 * runs [onClick]. Under its plain JVM name, for its Java restart lambda (AlignedContentLambda).
 */
@JvmName("AlignedContent")
@Composable
fun AlignedContent(text: String, alignment: Alignment, containerColor: Color, contentColor: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor)
            .clickable(onClick = onClick)
            .padding(dimensionResource(R.dimen.zf_core_16dp)),
        contentAlignment = alignment
    ) {
        AppText(text = text, color = contentColor)
    }
}

/**
 * A screen's top bar on [containerColor] inside [windowInsets]: a back button running [onBack]
 * when there is one, the [title] (centred when [centered]) and the [actions] at the end; raised
 * while the content under it is [scrolled]. Under its plain JVM name, for its Java restart lambda
 * (AppBarLambda).
 */
@JvmName("AppBar")
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    title: String,
    centered: Boolean = false,
    onBack: (() -> Unit)? = null,
    scrolled: Boolean = false,
    containerColor: Color = Color.White,
    windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
    actions: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(if (scrolled) 4.dp else 0.dp)
            .background(containerColor)
            .windowInsetsPadding(windowInsets)
            .padding(end = dimensionResource(R.dimen.zf_core_16dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (onBack != null) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        AppText(
            text = title,
            modifier = Modifier.weight(1f),
            textAlign = if (centered) TextAlign.Center else TextAlign.Start,
            fontSize = fontDimensionResource(R.dimen.zf_core_text_16sp)
        )
        actions?.invoke()
    }
}
