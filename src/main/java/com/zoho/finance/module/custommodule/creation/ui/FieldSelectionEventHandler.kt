/*
 * Lets the view model serve as a single-argument callback by forwarding each field selection
 * event, unchanged, to onFieldSelectionEvent.
 */
package com.zoho.finance.module.custommodule.creation.ui

import customtable.model.FieldSelectionEvent
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class FieldSelectionEventHandler(
    private val viewModel: CustomFieldCreationViewModel,
) : (FieldSelectionEvent
    ) -> Unit {
        override fun invoke(customTableFieldEvent: FieldSelectionEvent
        ){
            viewModel.onFieldSelectionEvent(customTableFieldEvent)
        }
    }
