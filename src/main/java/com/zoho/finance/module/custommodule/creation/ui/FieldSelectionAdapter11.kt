/*
 * Function object that passes each FieldSelectionEvent, unchanged, straight to the view model's
 * onFieldSelectionEvent, so it can serve as a selection callback.
 */
package com.zoho.finance.module.custommodule.creation.ui

import customtable.model.FieldSelectionEvent
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

private class FieldSelectionAdapter11(
    private val viewModel: CustomFieldCreationViewModel
) : Function1<FieldSelectionEvent, Unit> {
    override fun invoke(p: FieldSelectionEvent) {
        viewModel.onFieldSelectionEvent(p)
    }
}
