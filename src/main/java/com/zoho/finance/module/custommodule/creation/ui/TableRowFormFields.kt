/*
 * Builds the form that edits one row of a table field: a scrollable input for each column, then
 * Cancel and Save. Row values, errors, picker visibility and attachments are read through lambdas
 * when each item composes. Edits go through FormFieldChangeAdapterTable into the view model's
 * onEvent with FieldContext.TABLE, which writes rowState and clears that column's gridErrors. A
 * lookup, dropdown or multiselect tap calls onRowFieldClick. That call opens the picker and sets
 * selectionForRow, so the chosen value is stored in the row rather than in the record's fields.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.response.ApprovalDetails
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import customfields.creation.CustomFieldCreationSection
import customtable.model.CustomField2
import customtable.model.CustomTableFieldDetails
import customtable.model.FieldSelectionState

/**
 * The fields of a table row form (CustomFieldTableRowContent3): one input per column of the table
 * row ([incrementalSyncList]) with the row's value ([selectedFieldListener]) and error
 * ([selectedIncrementalSyncField]); edits go to the view model's row. A lookup or option column
 * opens the view model's picker unless one is already open ([selectedLookupField]); an attachment
 * column shows the file attached to it ([selectedLinkField]). Save and cancel run
 * [selectedRowActions].
 */
@Composable
fun BottomSheetShowListener(
    selectedRowActions: ApprovalDetails,
    viewModel: CustomFieldCreationViewModel,
    selectedFieldListener: () -> CustomFieldValuesState,
    selectedIncrementalSyncField: () -> Map<String, String>,
    selectedLookupField: () -> FieldSelectionState,
    selectedLinkField: () -> Map<String, AttachmentDetails>,
    incrementalSyncList: List<CustomTableFieldDetails>,
) {
    // Remembered per view model, so the same adapter instance is passed down on every
    // recomposition.
    val onEvent = remember(viewModel) { FormFieldChangeAdapterTable(viewModel) }
    // Recomputed only when a different column list arrives. toCustomField makes fieldId fall back
    // to customFieldId.
    val columns = remember(incrementalSyncList) { incrementalSyncList.map { it.toCustomField() } }
    Column(modifier = Modifier.fillMaxWidth()) {
        // weight(1f, fill = false) lets the list shrink to its content but never push the button
        // row off screen.
        LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
            // LazyColumn needs keys to be unique, and the index fallback is used only when both
            // column ids are null.
            itemsIndexed(columns, key = { index, column -> column.fieldId ?: "column_$index" }) { index, column ->
                val fieldId = column.fieldId.orEmpty()
                // null when the row has no value for this column yet, for example right after
                // clearRowForm.
                val value = selectedFieldListener().fieldValues[fieldId]
                // Any non-null message, even an empty one, turns the error flag on below.
                val errorMessage = selectedIncrementalSyncField()[fieldId]
                val attachment = selectedLinkField()[fieldId]
                Column(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.zf_core_16dp),
                        vertical = dimensionResource(R.dimen.zf_core_8dp)
                    )
                ) {
                    // The three picker taps do nothing while a picker is already visible, so a
                    // second tap can't reopen or reset the open sheet. lookupSelectedItems is
                    // filled only for a multiselect value; any other value gives null.
                    CustomFieldCreationSection(
                        field = column,
                        value = value,
                        error = errorMessage != null,
                        errorMessage = errorMessage,
                        onEvent = onEvent,
                        isLastField = index == columns.lastIndex,
                        onLookupFieldClick = { if (!selectedLookupField().isVisible) viewModel.onRowFieldClick(fieldId) },
                        onDropDownFieldClick = { if (!selectedLookupField().isVisible) viewModel.onRowFieldClick(fieldId) },
                        onMultiSelectFieldClick = { if (!selectedLookupField().isVisible) viewModel.onRowFieldClick(fieldId) },
                        onTimeFieldClick = {},
                        isDisabled = false,
                        lookupSelectedItems = (value as? FieldValue.MultiSelectValue)?.selectedIds
                    )
                    // The document name appears under the input only when this column has an
                    // attachment with a name.
                    attachment?.documentName?.let { Text(text = it) }
                }
            }
        }
        // The buttons sit at the end, outside the LazyColumn, so they stay visible however many
        // columns there are.
        Row(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_core_16dp)),
            horizontalArrangement = Arrangement.End
        ) {
            TextButton(onClick = selectedRowActions.onCancel) {
                Text(text = stringResource(R.string.zohoinvoice_android_common_cancel))
            }
            // Save passes the whole selectedRowActions to ApprovalDetails.createValue, unlike
            // Cancel, which runs its member directly.
            TextButton(onClick = { ApprovalDetails.createValue(selectedRowActions) }) {
                Text(text = stringResource(R.string.zohoinvoice_android_common_save))
            }
        }
    }
}

// A table column as the field renderer takes it.
private fun CustomTableFieldDetails.toCustomField(): CustomField2 = CustomField2(
    apiName = apiName,
    fieldId = fieldId ?: customFieldId,
    customFieldId = customFieldId,
    dataType = dataType,
    label = label,
    displayLabel = label,
    lookupModuleName = relatedEntityFormatted ?: relatedEntity,
    helpText = helpText,
    defaultValue = defaultValue,
    options = values,
)

// A row form's edits belong to the row being edited, so they carry FieldContext.TABLE.
private class FormFieldChangeAdapterTable(
    private val viewModel: CustomFieldCreationViewModel
) : (com.zoho.finance.core.custommodules.events.CustomFieldEvent) -> Unit {
    override fun invoke(event: com.zoho.finance.core.custommodules.events.CustomFieldEvent) {
        // TABLE makes onEvent write rowState instead of fieldValuesFlow and drop the column's
        // gridErrors entry. A value cleared here is not added to clearedFieldIds.
        viewModel.onEvent(event, FieldContext.TABLE)
    }
}
