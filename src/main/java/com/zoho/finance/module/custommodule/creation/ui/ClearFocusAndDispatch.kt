/*
 * Gives a no-argument callback that first clears the current focus and then hands a view-model
 * callback to runWithContext together with the held context.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import androidx.compose.foundation.text.selection.SelectionAccessor0
import androidx.compose.ui.focus.FocusManager
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class ClearFocusAndDispatch(
    private val focusManager: FocusManager,
    private val viewModel: CustomFieldCreationViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Focus is cleared before the view-model call, so no field is still focused when the
        // dispatch runs.
        focusManager.clearFocus()
        // The save is the dispatcher's kind 9: the view model's trigger event, which saves.
        @Suppress("UNCHECKED_CAST")
        viewModel.runWithContext(context, SelectionAccessor0(viewModel, 9) as () -> Unit)
    }
}
