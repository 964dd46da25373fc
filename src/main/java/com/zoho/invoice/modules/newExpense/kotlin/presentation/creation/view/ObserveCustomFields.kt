/*
 * Rebuilds the custom fields section whenever the state's custom field list changes. An empty list
 * hides the section. Otherwise, a new CustomFieldHelper is created from the list, stored, wired to
 * this fragment and the fields group, styled, and asked to render.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.core.view.isVisible
import com.zoho.erp.retail.R
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun ExpenseFragment.observeCustomFields(stateFlow: MutableStateFlow<ExpenseUIState>) {
    collectState(stateFlow, { it.customFields }) { customFields ->
        binding?.let { binding ->
            binding.customFieldsRoot.isVisible = customFields.isNotEmpty()
            // For an empty list, the previous helper stays in customFieldsHelper; only the section
            // is hidden.
            if (customFields.isNotEmpty()) {
                // The helper is stored before rendering so callbacks during rendering can reach it
                val renderer = CustomFieldHelper(customFields, mActivity)
                customFieldsHelper = renderer
                renderer.apply {
                    fieldCoupler = this@observeCustomFields
                    rootView = binding.customFieldsGroup
                    mandatoryStyle = "mandatory_symbol_after_label"
                    autocompleteTextColorRes = R.color.zb_primary_text
                    renderFields()
                }
            }
        }
    }
}
