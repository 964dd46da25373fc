/*
 * Sends the notes field's full text to the line-item fragment's view model after every edit, as a
 * SetTextFieldValue intent keyed "notes"; the two other callbacks do nothing.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

import android.text.Editable;
import android.text.TextWatcher;

import expense.intent.ExpenseIntent;

public final class NotesTextWatcher implements TextWatcher {
    public final ExpenseLineItemFragment fragment;

    public NotesTextWatcher(ExpenseLineItemFragment expenseLineItemFragment) {
        this.fragment = expenseLineItemFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        this.fragment.getViewModel().onIntent(new ExpenseIntent.SetTextFieldValue("notes", String.valueOf(editable)));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
