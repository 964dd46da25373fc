package com.zoho.invoice.ui.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * A table whose first column stays in place while the other columns scroll sideways together:
 * the header row and every data row share one ScrollState. rowContent gives each cell its
 * modifier (row index, column, whether the cell is a header cell); cellContent draws a data
 * cell from its row's values.
 */

/**
 * The header row, pinned above the rows: [headerHeight] dp high, column 0 fixed, the others in
 * the shared horizontal scroll. Tapping a header cell reports its column (as text) to
 * [onHeaderClick]. [stickyHeaderContent] is drawn by the lazy item around a row, which has the
 * item scope.
 */
@Composable
fun TableHeader(
    headerHeight: Float,
    onHeaderClick: (String) -> Unit,
    scrollState: ScrollState,
    columnCount: Int,
    headerContent: @Composable (Int) -> Unit,
    stickyHeaderContent: @Composable LazyItemScope.(Int) -> Unit,
    rowContent: @Composable (Int, Int, Boolean) -> Modifier,
) {
    Row(modifier = Modifier.height(headerHeight.dp)) {
        if (columnCount > 0) {
            Box(modifier = rowContent(0, 0, true).clickable { onHeaderClick("0") }) {
                headerContent(0)
            }
        }
        Row(modifier = Modifier.horizontalScroll(scrollState)) {
            for (column in 1 until columnCount) {
                Box(modifier = rowContent(0, column, true).clickable { onHeaderClick(column.toString()) }) {
                    headerContent(column)
                }
            }
        }
    }
}

/**
 * One data row: row [index] of [rowData]'s table, column 0 fixed and the others in the shared
 * horizontal scroll. [isPlaceholder] marks the rows shown while the table has no data (their
 * cells are not tappable).
 */
@Composable
fun DataRow(
    index: Int,
    columnCount: Int,
    onHeaderClick: (String) -> Unit,
    headerHeight: Float,
    scrollState: ScrollState,
    rowContent: @Composable (Int, Int, Boolean) -> Modifier,
    isPlaceholder: Boolean,
    rowData: List<Any>,
    stickyHeaderContent: @Composable LazyItemScope.(Int) -> Unit,
    cellContent: @Composable (List<Any>, Int, Int) -> Unit,
) {
    Row {
        if (columnCount > 0) {
            Box(modifier = rowContent(index, 0, false)) {
                cellContent(rowData, 0, 0)
            }
        }
        Row(modifier = Modifier.horizontalScroll(scrollState)) {
            for (column in 1 until columnCount) {
                Box(modifier = rowContent(index, column, false)) {
                    cellContent(rowData, column, 0)
                }
            }
        }
    }
}

/** The lazy items of a table: its data rows, or placeholder rows while it has none. */
object TableDefaults {

    /** Placeholder row [index] of [emptyTableData], below the header of an empty table. */
    fun emptyTableItemContent(
        headerHeight: Float,
        columnCount: Int,
        scrollState: ScrollState,
        emptyTableData: List<ArrayList<TableUtil.TableRowData>?>,
        placeholderRows: List<ArrayList<TableUtil.TableRowData>?>,
        onHeaderClick: (String) -> Unit,
        stickyHeaderContent: @Composable LazyItemScope.(Int) -> Unit,
        cellContent: @Composable (List<Any>, Int, Int) -> Unit,
        rowContent: @Composable (Int, Int, Boolean) -> Modifier,
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val row: List<Any> = placeholderRows.getOrNull(index) ?: emptyTableData.getOrNull(index).orEmpty()
        DataRow(index, columnCount, onHeaderClick, headerHeight, scrollState, rowContent, true, row, stickyHeaderContent, cellContent)
    }

    /** Data row [index] of [tableData], under [headers]' columns. */
    fun tableItemContent(
        headerHeight: Float,
        columnCount: Int,
        scrollState: ScrollState,
        tableData: List<ArrayList<TableUtil.TableRowData>?>,
        headers: List<TableUtil.TableHeaderData>,
        onHeaderClick: (String) -> Unit,
        stickyHeaderContent: @Composable LazyItemScope.(Int) -> Unit,
        cellContent: @Composable (List<Any>, Int, Int) -> Unit,
        rowContent: @Composable (Int, Int, Boolean) -> Modifier,
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val row: List<Any> = tableData.getOrNull(index).orEmpty()
        // A table is never narrower than its headers.
        val columns = maxOf(columnCount, headers.size)
        DataRow(index, columns, onHeaderClick, headerHeight, scrollState, rowContent, false, row, stickyHeaderContent, cellContent)
    }
}
