/*
 * Handles clicks for two unrelated screens, choosing by mode how to cast the untyped target and
 * payload. Mode 0 reads the column list from a list customization view model's state, moves the
 * clicked column into or out of a position slot, and writes a new state. Any other mode opens an
 * edit/delete popup for a tax and passes the selection on to ItemMenuClickListener. If the target
 * or payload does not match the mode, the cast throws.
 */
package com.zoho.invoice.modules.common.list.customization

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.common.list.ItemMenuClickListener
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsTcsTaxController
import java.io.Serializable
import kotlinx.coroutines.flow.update

class ListCustomizationClickListener(
    val target: Any,
    val payload: Serializable,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val fragment = target as ListCustomizationFragment
                val column = payload as EntityListColumn
                val viewModel = fragment.viewModel
                val uiState = viewModel.uiState
                // With no columns loaded yet, the click does nothing.
                val columns = uiState.value.columns ?: return
                // A null or blank position means the column has no slot yet.
                if (column.position.isNullOrBlank()) {
                    // Assign the first position no column holds yet, falling back to the first position
                    val freePosition = viewModel.positions.firstOrNull { position ->
                        uiState.value.columns?.firstOrNull { it.position == position } == null
                    } ?: viewModel.positions.first()
                    val updatedColumns = columns.map {
                        when {
                            it.value == column.value -> it.copy(position = freePosition)
                            // The column already in the chosen slot is cleared so that no two
                            // columns share a position. This is how a full set of slots displaces
                            // its first occupant.
                            it.position == freePosition -> it.copy(position = "")
                            else -> it
                        }
                    }
                    // The new state is built from the updated column list alone and replaces the
                    // current value.
                    uiState.update { ListCustomizationUiState(updatedColumns) }
                } else {
                    // Clear the position of the clicked column
                    val updatedColumns = columns.map {
                        if (it.value == column.value) it.copy(position = "") else it
                    }
                    uiState.update { ListCustomizationUiState(updatedColumns) }
                }
            }
            else -> {
                val controller = target as TdsTcsTaxController
                val tax = payload as Tax
                val context = controller.activity
                val menu = PopupMenu(context, v)
                // Item ids 0 and 1 are the ids the menu listener receives for edit and delete.
                menu.menu.add(0, 0, 0, context.getString(R.string.edit_action))
                menu.menu.add(0, 1, 0, context.getString(R.string.zohoinvoice_android_common_delete))
                // The controller and tax go to the menu listener with mode 1.
                menu.setOnMenuItemClickListener(ItemMenuClickListener(controller, tax, 1))
                menu.show()
            }
        }
    }
}
