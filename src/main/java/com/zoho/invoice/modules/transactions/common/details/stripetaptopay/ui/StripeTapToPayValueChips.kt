/*
 * Renders one selectable chip for each non-null value, labelled with the prefix, a space and the
 * value, so prefix "x" and value "5" give "x 5". A null list renders nothing. The function is an
 * extension on FlowRowScope, so it must be called inside a FlowRow.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

class StripeTapToPayValueChips(
    private val items: List<String?>?,
    private val selected: String,
    private val prefix: String,
    private val onItemClick: (String) -> Unit
) {
    @Composable
    fun FlowRowScope.Content() {
        items?.forEach { value ->
            if (value != null) {
                // Compares trimmed text, so " 5" matches "5", while a click still passes the
                // untrimmed value.
                val isSelected = selected.trim() == value.trim()
                ValueChip(
                    label = "$prefix $value",
                    isSelected = isSelected,
                    onClick = { onItemClick(value) }
                )
            }
        }
    }
}
