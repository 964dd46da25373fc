/*
 * Draws a custom-module table field as a list of rows, where each row maps a column's field id to
 * its FieldValue. The outer composable binds every callback to the row's current index and decides
 * which move entries apply. The private row composable holds only its menu's open flag and reports
 * each action through those callbacks. It never changes the list itself. The caller owns lineItems
 * and must recompose with the new list after an edit, clone, delete, move or add, so that the
 * indexes stay right.
 */
package cmfieldui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import cmfield.CMFieldDetail
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.FieldValue

/**
 * The rows of a table field of a custom-module form: its label, then each row's column values
 * (a tap edits the row at that index; its menu edits, clones, deletes or moves it up/down), and an
 * "Add line item" button that adds a row after the last one.
 */
@Composable
fun CMTableLineItems(
    cmFieldDetail: CMFieldDetail,
    lineItems: List<Map<String, FieldValue>>,
    onAddClick: (Int) -> Unit,
    onEditClick: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit,
    onCloneClick: (Int) -> Unit,
    onMove: (from: Int, to: Int) -> Unit
) {
    // One inset is shared by the label and the add button, so both line up with the rows, which
    // use the same 15dp padding.
    val padding = dimensionResource(R.dimen.zf_core_15dp)
    Column(modifier = Modifier.fillMaxWidth()) {
        // A null label still takes its padded place, shown as empty text.
        Text(
            text = cmFieldDetail.label ?: "",
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(padding)
        )
        // A divider goes above every row, and each row's callbacks capture its index at this
        // composition. For example, with three rows, row 0 gets canMoveUp false, row 2 (lastIndex
        // 2) gets canMoveDown false, and moving row 1 down calls onMove(1, 2).
        lineItems.forEachIndexed { index, row ->
            HorizontalDivider(color = colorResource(R.color.zb_cm_details_layout_border_color))
            // The two flags keep every onMove target within 0..lastIndex, so a table with a single
            // row offers neither move.
            TableLineItemRow(
                columns = cmFieldDetail.tableColumns,
                row = row,
                canMoveUp = index > 0,
                canMoveDown = index < lineItems.lastIndex,
                onEdit = { onEditClick(index) },
                onClone = { onCloneClick(index) },
                onDelete = { onDeleteClick(index) },
                onMoveUp = { onMove(index, index - 1) },
                onMoveDown = { onMove(index, index + 1) }
            )
        }
        // The closing divider is drawn even with no rows, so an empty table shows its label, one
        // divider and the add button.
        HorizontalDivider(color = colorResource(R.color.zb_cm_details_layout_border_color))
        // The add position is one past the last index: 0 for an empty table and 3 for three rows,
        // so the new row goes at the end.
        TextButton(onClick = { onAddClick(lineItems.size) }, modifier = Modifier.padding(horizontal = padding)) {
            Text(stringResource(R.string.zf_core_add_line_item))
        }
    }
}

// One row: each column's label and value, and the row's action menu.
@Composable
private fun TableLineItemRow(
    columns: List<CMFieldDetail>,
    row: Map<String, FieldValue>,
    canMoveUp: Boolean,
    canMoveDown: Boolean,
    onEdit: () -> Unit,
    onClone: () -> Unit,
    onDelete: () -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit
) {
    // The open flag lives in this row's composition slot, which follows its position in the list
    // rather than the row's data. Every menu action closes it before running, so an open menu does
    // not carry over to the row that lands here after a move or delete.
    val menuExpanded = remember { mutableStateOf(false) }
    // A tap on the row body edits it, the same as the menu's Edit entry.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onEdit)
            .padding(dimensionResource(R.dimen.zf_core_15dp)),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the column values the remaining width, which keeps the menu button at
        // the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_5dp))
        ) {
            // Only isHidden is checked here, not parentFieldId, so a dependent column is listed
            // whatever the row's values are.
            columns.filterNot { it.isHidden }.forEach { column ->
                Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_5dp))) {
                    Text(text = column.label ?: "", color = colorResource(R.color.zb_grey_60))
                    // A missing entry shows "-", as does a value whose displayText is null, such
                    // as a check box value or an empty multi-select.
                    Text(text = row[column.fieldId]?.displayText() ?: "-")
                }
            }
        }
        // The Box gives the dropdown the button as its anchor.
        Box {
            IconButton(onClick = { menuExpanded.value = true }) {
                Icon(painterResource(R.drawable.ic_zb_more_options), contentDescription = stringResource(R.string.zb_cm_more_options))
            }
            DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                // close wraps an action so that the menu shuts first and the action runs after;
                // for example, close(onDelete) sets menuExpanded to false and then calls onDelete.
                val close = { action: () -> Unit -> { menuExpanded.value = false; action() } }
                DropdownMenuItem(text = { Text(stringResource(R.string.zf_core_edit)) }, onClick = close(onEdit))
                DropdownMenuItem(text = { Text(stringResource(R.string.zohoinvoice_android_common_clone)) }, onClick = close(onClone))
                // A move entry appears only where its target index exists, so the first row has no
                // Move up and the last has no Move down.
                if (canMoveUp) {
                    DropdownMenuItem(text = { Text(stringResource(R.string.zb_cm_move_up)) }, onClick = close(onMoveUp))
                }
                if (canMoveDown) {
                    DropdownMenuItem(text = { Text(stringResource(R.string.zb_cm_move_down)) }, onClick = close(onMoveDown))
                }
                // Delete is offered on every row, including a table's only row.
                DropdownMenuItem(text = { Text(stringResource(R.string.zohoinvoice_android_common_delete)) }, onClick = close(onDelete))
            }
        }
    }
}
