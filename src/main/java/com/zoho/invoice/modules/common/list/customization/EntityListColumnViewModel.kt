package com.zoho.invoice.modules.common.list.customization

import android.app.Application
import android.content.ContentValues
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.provider.RetailContract
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The columns of one module's list rows (entity_list_columns) and the slot each is placed in
 * (entity_list_customized_columns), edited on the customization sheet and saved back.
 */
class EntityListColumnViewModel(application: Application) : AndroidViewModel(application) {

    val uiState = MutableStateFlow(ListCustomizationUiState())

    /** The slots of a row the user may fill, in the order a tapped column takes a free one. */
    val positions = listOf("first_secondary_data", "second_secondary_data", "third_secondary_data", "fourth_secondary_data")

    private var module: String = ""

    /** Reads the module's columns (argument "module") with the slot each is placed in. */
    fun loadEntityListColumns(arguments: Bundle) {
        module = arguments.getString("module") ?: ""
        val resolver = getApplication<Application>().contentResolver
        val selection = "companyID=? AND module=?"
        val args = arrayOf(DensityUtils.getCompanyId(), module)
        val placed = HashMap<String, String>()
        resolver.query(RetailContract.EntityListCustomizedColumns.contentUri, arrayOf("value", "position"), selection, args, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val value = cursor.getString(0) ?: continue
                placed[value] = cursor.getString(1) ?: ""
            }
        }
        val columns = ArrayList<EntityListColumn>()
        resolver.query(RetailContract.EntityListColumns.contentUri, arrayOf("key", "value"), selection, args, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val value = cursor.getString(1)
                columns.add(EntityListColumn(cursor.getString(0), value, placed[value] ?: ""))
            }
        }
        uiState.value = ListCustomizationUiState(columns)
    }

    /** Stores the placed columns as the module's customized row, replacing the earlier one. */
    fun saveColumns() {
        val columns = uiState.value.columns ?: return
        val resolver = getApplication<Application>().contentResolver
        val companyId = DensityUtils.getCompanyId()
        resolver.delete(RetailContract.EntityListCustomizedColumns.contentUri, "companyID=? AND module=?", arrayOf(companyId, module))
        val rows = columns.filter { !it.position.isNullOrBlank() }.map {
            ContentValues().apply {
                put("companyID", companyId)
                put("module", module)
                put("key", it.key)
                put("value", it.value)
                put("position", it.position)
            }
        }
        resolver.bulkInsert(RetailContract.EntityListCustomizedColumns.contentUri, rows.toTypedArray())
    }

    /** Swaps the columns placed in two slots (either may be empty). */
    fun swapPositions(from: String, to: String) {
        val columns = uiState.value.columns ?: return
        uiState.value = ListCustomizationUiState(
            columns.map {
                when (it.position) {
                    from -> it.copy(position = to)
                    to -> it.copy(position = from)
                    else -> it
                }
            }
        )
    }
}
