/*
 * Keeps the hsnSacNumber field in step with expenseLineItemData.hsnOrSac. It writes only when the
 * text differs and detaches textWatcher during the write.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.util.StringUtils
import app.expense.state.ExpenseCreationState
import kotlinx.coroutines.flow.MutableStateFlow

/** Maps hsnSac to edit field without triggering its text watcher. */
internal suspend fun ExpenseLineItemFragment.collectHsnSac(flow: MutableStateFlow<ExpenseCreationState>) {
    flow.observeState({ it.expenseLineItemData.hsnOrSac }) { hsnSac ->
        val edit = binding?.hsnSacNumber
        // A null value or one StringUtils.isValid rejects becomes an empty string, which clears
        // the field.
        val c = hsnSac?.let { if (StringUtils.isValid(it)) it else null } ?: ""
        // Skipping equal text avoids resetting the cursor while the user is typing.
        if (edit == null || edit.text.toString() == c) {
            return@observeState
        }
        // Removing the watcher first keeps setText from triggering textWatcher.
        edit.removeTextChangedListener(textWatcher)
        edit.setText(c)
        // Puts the cursor after the last character.
        edit.setSelection(c.length)
        edit.addTextChangedListener(textWatcher)
    }
}
