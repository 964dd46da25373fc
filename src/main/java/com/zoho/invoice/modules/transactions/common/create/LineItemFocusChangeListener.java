/*
 * Saves a line item row when one of its views loses focus, using the same validateAndSaveLineItem
 * call as the editor action listener.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.view.View;

import com.zoho.invoice.model.items.LineItem;

import app.databinding.LineItemBinding2;

public final class LineItemFocusChangeListener implements View.OnFocusChangeListener {
    public final BaseTransactionsFragment fragment;
    public final LineItem lineItem;
    public final LineItemBinding2 lineItemRow;

    public LineItemFocusChangeListener(LineItemBinding2 lineItemRow, LineItem lineItem, BaseTransactionsFragment fragment) {
        this.fragment = fragment;
        this.lineItem = lineItem;
        this.lineItemRow = lineItemRow;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus needs no save.
        if (hasFocus) {
            return;
        }
        BaseTransactionsFragment baseTransactionsFragment = this.fragment;
        if (baseTransactionsFragment.isResumed()) {
            // The save is posted to the view's queue, so it runs after the focus change completes.
            // The resumed check happens when the task is posted, not when it runs.
            v.post(() -> BaseTransactionsFragment.validateAndSaveLineItem(this.lineItemRow, this.lineItem, baseTransactionsFragment));
        }
    }
}
