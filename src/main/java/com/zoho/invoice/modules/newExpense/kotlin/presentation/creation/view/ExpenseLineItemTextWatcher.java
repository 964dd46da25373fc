package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

import android.text.Editable;
import android.text.TextWatcher;

import expense.intent.ExpenseIntent;

/**
 * Watches the HSN/SAC field of the line item screen and sends its whole text under key
 * "hsn_or_sac" after every edit. The screen detaches it while it sets the text from state.
 */
public final class ExpenseLineItemTextWatcher implements TextWatcher {
    public final ExpenseLineItemFragment fragment;

    public ExpenseLineItemTextWatcher(ExpenseLineItemFragment expenseLineItemFragment) {
        this.fragment = expenseLineItemFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        this.fragment.getViewModel().onIntent(
                new ExpenseIntent.SetTextFieldValue("hsn_or_sac", editable == null ? "" : editable.toString()));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
