package com.zoho.invoice.ui.table

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.style.TextAlign

/**
 * A cell of the subscription feature table: column 0 is the feature's name (start-aligned), every
 * other column the plan's value for it (centred). A yes/no value shows as a tick or a dash, and a
 * column past the row's end as "-".
 */
class FeatureCellContent : @Composable (List<Any>, Int, Int) -> Unit {
    @Composable
    override operator fun invoke(tableData: List<Any>, colCount: Int, colWidth: Int) {
        val text = when (val value = tableData.getOrNull(colCount)) {
            null -> "-"
            is Boolean -> if (value) "\u2713" else "-"
            else -> value.toString()
        }
        Text(
            text = text,
            textAlign = if (AlignToStartLambda().invoke(0, colCount, currentComposer, 0) as Boolean) TextAlign.Start else TextAlign.Center,
            maxLines = 2,
        )
    }
}
