/*
 * Shows the rounding increment choices in a LazyColumn. It passes all four arguments unchanged to
 * roundingIncrementItems, which draws one row per value.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

@Composable
fun RoundingIncrementBottomSheetContent(
    items: List<Double>,
    increment: Double,
    onValueChanged: (Double) -> Unit,
    formatIncrement: (Double) -> String
) {
    LazyColumn {
        roundingIncrementItems(items, increment, onValueChanged, formatIncrement)
    }
}
