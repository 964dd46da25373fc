/*
 * Forwards each custom field event to the view model's onEvent, always tagged
 * FieldContext.REGULAR, so form fields can report changes through a plain callback.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.core.custommodules.events.CustomFieldEvent
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class FormFieldChangeHandler(
    private val viewModel: CustomFieldCreationViewModel
): (CustomFieldEvent) -> Unit
{
    override fun invoke(event: CustomFieldEvent) {
        viewModel.onEvent(event, FieldContext.REGULAR)
    }

}
