package com.zoho.invoice.ui.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import lambdas.ComposableFunction5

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
    // Each cell is drawn by the first commit's cell lambda (TableLambdaWrapper, kind 0): cellContent(rowData, column, 0).
    Row {
        if (columnCount > 0) {
            Box(modifier = rowContent(index, 0, false)) {
                (TableLambdaWrapper(cellContent, rowData, 0, 0) as @Composable () -> Unit)()
            }
        }
        Row(modifier = Modifier.horizontalScroll(scrollState)) {
            for (column in 1 until columnCount) {
                Box(modifier = rowContent(index, column, false)) {
                    (TableLambdaWrapper(cellContent, rowData, column, 0) as @Composable () -> Unit)()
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

/**
 * A table of [tableType] filling the rest of its column: the pinned header row (column 0 the label
 * column, then one column per entry of the bundle's "priceslist", the plans' formatted prices) and
 * the rows under it, all columns after the first scrolling sideways together. Cells are drawn by
 * the type's [TableCellContentFactory], backgrounds by [CellModifierFactory]. The bundle carries
 * no rows, so the header stands alone.
 */
@Composable
fun ColumnScope.Table(tableType: TableUtil.TableType, bundle: Bundle) {
    TableContent(tableType, bundle)
}

/** The table [Table] draws: its header and rows in a lazy column, restarted on its own scope. */
@Composable
fun ColumnScope.TableContent(tableType: TableUtil.TableType, bundle: Bundle) {
    val prices: List<String> = bundle.getStringArrayList("priceslist").orEmpty()
    val scrollState = rememberScrollState()
    val columnCount = prices.size + 1
    val headerContent: @Composable (Int) -> Unit = { column ->
        Text(
            text = if (column == 0) "" else prices.getOrNull(column - 1).orEmpty(),
            textAlign = if (AlignToStartLambda().invoke(0, column, currentComposer, 0) as Boolean) TextAlign.Start else TextAlign.Center,
            maxLines = 2,
        )
    }
    LazyColumn(
        modifier = Modifier.weight(1f),
        content = TableLazyColumnContent(
            tableData = emptyList(),
            emptyTableData = emptyList(),
            headerHeight = 56f,
            onHeaderClick = {},
            scrollState = scrollState,
            columnCount = columnCount,
            headerContent = headerContent,
            stickyHeaderContent = {},
            rowContent = CellModifierFactory(),
            cellContent = TableCellContentFactory(tableType),
            headers = emptyList(),
        ),
    )
}

/**
 * The general table form: [columnCount] columns, a pinned header row over [rowCount] data rows,
 * every cell [cellWidth] x [rowHeight] dp, the whole [padding] dp in and clipped to [shape];
 * column 0 stays in place while the others scroll sideways together (as [TableHeader] and
 * [DataRow]). [cellModifier] gives a cell its modifier from (row, column, whether it is a header
 * cell), as [CellModifierFactory] does; [cellContent] draws the cell at (row, column), row 0 being
 * the header. Tapping a header cell, when [sortable], stores its column (as text) in
 * [selectedColumn]. With no data rows [emptyContent] stands under the header.
 */
@Composable
fun Table(
    cellWidth: Float,
    rowHeight: Float,
    padding: Float,
    selectedColumn: MutableState<String>,
    shape: Shape,
    cellModifier: ComposableFunction5,
    columnCount: Int,
    rowCount: Int,
    sortable: Boolean,
    cellContent: @Composable (Int, Int) -> Unit,
    emptyContent: @Composable () -> Unit = {},
) {
    val scrollState = rememberScrollState()
    // The cell's own modifier (from the caller's five-argument form), sized to the table's cells.
    val modifierOf: @Composable (Int, Int, Boolean) -> Modifier = { row, column, isHeader ->
        (cellModifier(row, column, isHeader, currentComposer, 0) as Modifier).size(cellWidth.dp, rowHeight.dp)
    }
    val onHeaderClick: (String) -> Unit = { column -> if (sortable) selectedColumn.value = column }
    Column(modifier = Modifier.padding(padding.dp).clip(shape)) {
        TableHeader(rowHeight, onHeaderClick, scrollState, columnCount, { column -> cellContent(0, column) }, {}, modifierOf)
        if (rowCount == 0) {
            emptyContent()
        } else {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                items(rowCount) { index ->
                    DataRow(index + 1, columnCount, onHeaderClick, rowHeight, scrollState, modifierOf, false, emptyList(), {}, { _, column, _ -> cellContent(index + 1, column) })
                }
            }
        }
    }
}
