package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

/**
 * The "new row" click of a table field (CustomFieldSectionLambda's item, kind 0): marks the table
 * [tableKey] as the focused one, clears the row form and asks [onItemSelected] for a new row of it
 * (the table's key is passed, not a row).
 */
class NewRowClicked(
    @Suppress("unused") private val kind: Int,
    private val viewModel: CustomFieldCreationViewModel,
    private val tableKey: String?,
    private val onItemSelected: (Any) -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.focusedFormId.value = tableKey
        viewModel.clearRowForm()
        onItemSelected(tableKey.orEmpty())
    }
}
