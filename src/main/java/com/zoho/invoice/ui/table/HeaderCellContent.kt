/*
 * Renders one column's header label, looked up by position in the supplied headers list.
 */
package com.zoho.invoice.ui.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.BuildConfig
import com.zoho.invoice.compose.components.StyledText

internal class HeaderCellContent(
    private val headers: List<TableUtil.HeaderCell>,
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(colCount: Int) {
        // An index past the end of the list shows "-" instead of throwing; column 0 is
        // start-aligned and the rest are centred.
        val colName = headers.getOrNull(colCount)?.text ?: "-"
        StyledText(
            text = colName,
            textAlign = if (colCount == 0) TextAlign.Start else TextAlign.Center,
            maxLines = 2
        )
    }
}
