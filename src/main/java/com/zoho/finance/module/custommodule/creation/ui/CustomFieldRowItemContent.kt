/*
 * Turns one field of a table row into a lazy list item. When invoked, it looks up the row's
 * validation error for fieldKey and registers a per-field BringIntoViewRequester in the
 * LocalBringIntoViewRequesters map. It then draws CMTableCreationSection, whose callbacks forward
 * to the view model with fieldKey attached. A RowIncomplete error adds a red message below the
 * field. Both State parameters are read through .value during composition, so a new row error map
 * or a new values state recomposes this item.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.fontDimensionResource
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import ui.grid.state.ValidationError
import app.response.CustomFieldItem
import customtable.model.CustomField2

/**
 * Item content for a single field of a table row: registers a [BringIntoViewRequester] for the
 * field under its key, renders the field and shows an error below it when the row is incomplete.
 */
class CustomFieldRowItemContent(
    val rowValuesState: State<Map<String, ValidationError>>,
    val fieldKey: String,
    val fieldItem: CustomFieldItem,
    val options: List<*>,
    val onValueChange: (Any?) -> Unit,
    val viewModel: CustomFieldCreationViewModel,
    val onRemove: () -> Unit,
    val errorHolder: CustomField2,
    val valueState: State<CustomFieldValuesState>,
) {
    /**
     * Runs inside a LazyItemScope, so it can only be called from an item block of a lazy list.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Null when the map has no entry for this key; any error type other than RowIncomplete is
        // looked up but draws nothing here.
        val error = rowValuesState.value[fieldKey]
        // Each field has its own requester, keyed by the field key.
        val bringIntoViewRequester = remember(fieldKey) { BringIntoViewRequester() }

        // Register the requester so the screen can bring this field into view.
        (LocalBringIntoViewRequesters.current as? MutableMap<String, BringIntoViewRequester>)?.set(fieldKey, bringIntoViewRequester)

        // The requester modifier comes before padding, so a bring-into-view request targets the
        // whole padded column, including the error text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .bringIntoViewRequester(bringIntoViewRequester)
                .padding(dimensionResource(id = R.dimen.zf_core_15dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each callback is remembered against viewModel and fieldKey, so the lambda instance
            // stays the same across recompositions and only changes when the key or view model
            // does. listener is keyed on viewModel alone because the method reference does not
            // capture the field key.
            CMTableCreationSection(
                customField = fieldItem,
                options = options,
                onValueChange = onValueChange,
                clickListener = remember(viewModel, fieldKey) {
                    { viewModel.onRowFieldClick(fieldKey) }
                },
                somethingWentWrongClickListener = remember(viewModel, fieldKey) {
                    { value -> viewModel.onRowSomethingWentWrongClick(fieldKey, value) }
                },
                imageClickError = remember(viewModel, fieldKey) {
                    { value -> viewModel.onRowImageClickError(fieldKey, value) }
                },
                onClearFilesListener = remember(viewModel, fieldKey) {
                    { value -> viewModel.onRowClearFiles(fieldKey, value) }
                },
                onCropClickListener = remember(viewModel, fieldKey) {
                    { first, second -> viewModel.onRowCropClick(fieldKey, first, second) }
                },
                valueState = valueState.value,
                onRemove = onRemove,
                listener = remember(viewModel) { viewModel::onTableFieldEvent }
            )

            // Shown when the row this field belongs to is incomplete.
            if (error is ValidationError.RowIncomplete) {
                // The label is inserted into the format string; a null label becomes an empty
                // string, so the message still shows, just without a name.
                AppText(
                    stringResource(
                        id = R.string.zb_cm_table_row_incomplete_error,
                        errorHolder.label ?: ""
                    ),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_core_5dp)),
                    color = colorResource(R.color.zf_core_negative_actions_red),
                    fontSize = fontDimensionResource(R.dimen.zf_core_text_13sp),
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}
