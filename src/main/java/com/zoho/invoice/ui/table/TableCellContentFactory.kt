package com.zoho.invoice.ui.table

import androidx.compose.runtime.Composable

/**
 * Cell content of table rows for the given table type
 */
class TableCellContentFactory(val tableType: TableUtil.TableType) : @Composable (List<Any>, Int, Int) -> Unit {

    @Composable
    override operator fun invoke(tableData: List<Any>, colCount: Int, colWidth: Int) {
        // Only the subscription feature type has cell content; every other row type must be added
        // as a new branch here.
        when (tableType) {
            TableUtil.TableType.TABLE_SUBSCRIPTION_FEATURE -> {
                // The shared cell lambda is a composable of these three arguments.
                @Suppress("UNCHECKED_CAST")
                val content = TableComposables.contentLambda as @Composable (List<Any>, Int, Int) -> Unit
                content(tableData, colCount, colWidth)
            }
            else -> Unit
        }
    }
}
