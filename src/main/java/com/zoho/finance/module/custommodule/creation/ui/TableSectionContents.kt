package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.c_2
import app.response.CustomFieldItem
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import customtable.model.CustomField2
import ui.grid.state.ValidationError

/** Title line of a layout section. */
@Composable
internal fun SectionHeaderContent(item: CustomFieldItem) {
    Text(
        text = item.label.orEmpty(),
        style = MaterialTheme.typography.titleSmall,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.zf_core_16dp),
                top = dimensionResource(R.dimen.zf_core_20dp),
                end = dimensionResource(R.dimen.zf_core_16dp)
            )
    )
}

/**
 * Name line shown above a table field's rows: the first commit's item content (ui.text.c_2), the
 * table's label starred when the table is mandatory.
 */
@Composable
internal fun LazyItemScope.TableNameContent(sectionData: CustomFieldItem) {
    c_2(sectionData, 1).invoke(this, currentComposer, 0)
}

/**
 * The rows of a table field, one line per row with its column values in the order of the
 * field's lines. Tapping a row selects it for editing; the table's "New row" item
 * (CustomFieldSectionLambda) starts a new, empty row.
 */
@Composable
internal fun LazyItemScope.TableRowItemsContent(
    tableState: State<Any>,
    tableId: String,
    field: CustomField2,
    tableContents: List<Any>,
    onItemSelected: (Any?) -> Unit,
    viewModel: CustomFieldCreationViewModel,
    onRowAction: () -> Unit,
    sectionData: CustomFieldItem,
    attachmentsState: State<Any?>,
) {
    val columns = field.linesRef.orEmpty()
    Column {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zf_core_16dp))) {
            tableContents.forEach { row ->
                val values = row as? Map<*, *>
                val text = columns.mapNotNull { column ->
                    val key = column.apiName ?: column.fieldId ?: return@mapNotNull null
                    values?.get(key)?.let { "${column.label.orEmpty()}: $it" }
                }.joinToString("\n")
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            viewModel.focusedFormId.value = tableId
                            onItemSelected(row)
                            onRowAction()
                        }
                        .padding(vertical = dimensionResource(R.dimen.zf_core_8dp))
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        with(CustomFieldSectionLambda(tableState as State<Map<String, ValidationError?>>, tableId, viewModel, onItemSelected, sectionData)) {
            Item()
        }
    }
}

/**
 * A table field's "New row" item, shown under its rows or alone while it has none: the first
 * commit's item content (CustomFieldSectionLambda, kind 0), the button with the table's validation
 * message under it. [tableState] holds the tables' errors by table field id
 * (CustomFieldCreationViewModel.sectionInfoList).
 */
@Composable
internal fun LazyItemScope.EmptyTableState(
    tableState: State<Any>,
    tableId: String,
    viewModel: CustomFieldCreationViewModel,
    onItemSelected: (Any?) -> Unit,
    sectionData: CustomFieldItem,
) {
    @Suppress("UNCHECKED_CAST")
    with(CustomFieldSectionLambda(tableState as State<Map<String, ValidationError?>>, tableId, viewModel, onItemSelected, sectionData)) {
        Item()
    }
}
