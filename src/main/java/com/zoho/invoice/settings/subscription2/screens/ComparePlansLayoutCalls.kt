package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/*
 * The layout call the Java compare-plans screen makes. Java can't reach Compose's inline Column, so
 * this is the column it opens: children at the top, centred horizontally.
 */

/** A column with its children at the top, centred horizontally. */
@Composable
fun ComparePlansColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        content()
    }
}
