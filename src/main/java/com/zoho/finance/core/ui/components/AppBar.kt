@file:JvmName("AppBarKt2")

package com.zoho.finance.core.ui.components

import androidx.compose.foundation.background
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
