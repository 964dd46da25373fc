package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class ClearFocusAndDispatch(
    private val focusManager: FocusManager,
    private val viewModel: CustomFieldCreationViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Focus is cleared first, so the field being edited is no longer focused when
        // onSaveOrUpdate runs.
        focusManager.clearFocus()
        viewModel.runWithContext(context, viewModel::onSaveOrUpdate)
    }
}
