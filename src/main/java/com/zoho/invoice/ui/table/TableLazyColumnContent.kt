/*
 * Builds the body of a lazy table list as a LazyListScope builder. It adds a sticky header, then
 * one item per data row, or one per placeholder row when there is no data. Every value given to
 * the constructor is forwarded to TableHeader or to the TableDefaults item factories.
 */
package com.zoho.invoice.ui.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TableLazyColumnContent(
    private val tableData: List<ArrayList<TableUtil.TableRowData>?>,
    private val emptyTableData: List<ArrayList<TableUtil.TableRowData>?>,
    private val headerHeight: Float,
    private val onHeaderClick: (String) -> Unit,
    private val scrollState: ScrollState,
    private val columnCount: Int,
    private val headerContent: @Composable (Int) -> Unit,
    private val stickyHeaderContent: @Composable LazyItemScope.(Int) -> Unit,
    private val rowContent: @Composable (Int, Int, Boolean) -> Modifier,
    private val cellContent: @Composable (List<Any>, Int, Int) -> Unit,
    private val headers: List<TableUtil.TableHeaderData>
) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The header is added before the rows, so it stays pinned at the top while the rows scroll
        // beneath it.
        scope.stickyHeader {
            TableHeader(
                headerHeight,
                onHeaderClick,
                scrollState,
                columnCount,
                headerContent,
                stickyHeaderContent,
                rowContent
            )
        }
        // For example, with no data rows and three placeholder rows the list gets three items.
        // emptyTableData is passed twice, in the places where the other branch passes tableData
        // and headers.
        if (tableData.isEmpty())
            // The item count equals the size of the list handed to the factory, so every index it
            // receives falls inside that list.
            scope.items(
                emptyTableData.size,
                itemContent = TableDefaults.emptyTableItemContent(
                    headerHeight,
                    columnCount,
                    scrollState,
                    emptyTableData,
                    emptyTableData,
                    onHeaderClick,
                    stickyHeaderContent,
                    cellContent,
                    rowContent
                )
            )
        else
            scope.items(
                tableData.size,
                itemContent = TableDefaults.tableItemContent(
                    headerHeight,
                    columnCount,
                    scrollState,
                    tableData,
                    headers,
                    onHeaderClick,
                    stickyHeaderContent,
                    cellContent,
                    rowContent
                )
            )
    }
}
