/*
 * Wraps caller content in a full-width white column with a fixed inner padding, stacked from the
 * top and aligned to the start.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class CustomCardContentLambda(
    private val padding: Dp,
    private val content: @Composable () -> Unit
) {
    /**
     * This is declared as a ColumnScope extension inside the class, so it can only be called where
     * both this object and a column scope are receivers. It nests a new Column rather than adding
     * to the outer one.
     */
    @Composable
    fun ColumnScope.invoke() {
        // Background comes before padding, so the white fill also covers the padded margin.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}
