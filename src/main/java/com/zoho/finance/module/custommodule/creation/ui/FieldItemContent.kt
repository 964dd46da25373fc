/*
 * Renders one general form-field row inside a lazy list item and registers a bring-into-view
 * requester for the field under its key in the shared requester map. It then passes the field, the
 * labels of its dependent fields and the value-change and dependent-access handlers to
 * CustomFieldCreationItem.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import customtable.model.CustomField2

@Composable
internal fun LazyItemScope.FieldItemContent(
    fieldKey: String,
    isFirst: Boolean,
    isLast: Boolean,
    field: CustomField2,
    viewModel: CustomFieldCreationViewModel,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    allFields: List<CustomField2>,
) {
    val requesters = LocalBringIntoViewRequesters.current
    // Remembering the requester by fieldKey keeps the same instance across recompositions and
    // replaces it only when the key changes. Registration in the map runs on every composition and
    // does nothing when the provided map is not mutable.
    val requester = remember(fieldKey) { BringIntoViewRequester() }
    (requesters as? MutableMap<String, BringIntoViewRequester>)?.set(fieldKey, requester)

    // The first field gets the 8dp top padding and every other field gets 20dp. Only the last
    // field gets 16dp bottom padding, so each section's block ends with a gap.
    val fieldModifier = Modifier
        .bringIntoViewRequester(requester)
        .padding(
            start = dimensionResource(R.dimen.zf_core_16dp),
            top = if (isFirst) dimensionResource(R.dimen.zf_core_8dp) else dimensionResource(R.dimen.zf_core_20dp),
            end = dimensionResource(R.dimen.zf_core_16dp),
            bottom = if (isLast) dimensionResource(R.dimen.zf_core_16dp) else 0.dp
        )

    Box(modifier = fieldModifier, contentAlignment = Alignment.TopStart) {
        // Dependent API names are turned into labels through allFields, and dependents with no
        // matching field or no label are dropped.
        val dependentFieldNames = field.dependency?.dependents?.mapNotNull { dependent ->
            allFields.firstOrNull { it.apiName == dependent.apiName }?.label
        } ?: emptyList()

        // The handlers are remembered per view model, so the item receives the same callback
        // instances across recompositions.
        val onValueChange = remember(viewModel) { FormFieldChangeHandler(viewModel) }
        val onDependentAccessed = remember(viewModel) { FieldSelectionEventHandler(viewModel) }

        CustomFieldCreationItem(
            field = field,
            fieldLabelResId = fieldKey,
            isLast = isLast,
            onValueChange = onValueChange,
            onDependentFieldsAccessed = onDependentAccessed,
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onSecondaryAction,
            dependentFieldNames = dependentFieldNames,
            viewModel = viewModel,
        )
    }
}
