/*
 * Function object that forwards each CustomFieldEvent to the view model's onEvent, always tagging
 * it with FieldContext.REGULAR as the field context it belongs to.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.core.custommodules.events.CustomFieldEvent
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

private class FormFieldChangeAdapter(
    private val viewModel: CustomFieldCreationViewModel
) : Function1<CustomFieldEvent, Unit> {
    override fun invoke(p: CustomFieldEvent) {
        viewModel.onEvent(p, FieldContext.REGULAR)
    }
}
