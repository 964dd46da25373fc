/*
 * Saves a line item row when the keyboard's done action fires in its text field. It holds the row
 * binding, its line item and the fragment, and passes all three to
 * BaseTransactionsFragment.validateAndSaveLineItem.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zoho.invoice.model.items.LineItem;

import app.databinding.LineItemBinding2;

public final class LineItemEditorActionListener implements TextView.OnEditorActionListener {
    public final BaseTransactionsFragment fragment;
    public final LineItem lineItem;
    public final LineItemBinding2 lineItemRow;

    public LineItemEditorActionListener(LineItemBinding2 lineItemRow, LineItem lineItem, BaseTransactionsFragment fragment) {
        this.fragment = fragment;
        this.lineItem = lineItem;
        this.lineItemRow = lineItemRow;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE. Other actions, such as next, fall through to false so
        // the default handling runs.
        if (actionId == 6) {
            BaseTransactionsFragment baseTransactionsFragment = this.fragment;
            // If the fragment is not resumed, nothing is saved and false is returned, so the
            // default handler still runs.
            if (baseTransactionsFragment.isResumed()) {
                BaseTransactionsFragment.validateAndSaveLineItem(this.lineItemRow, this.lineItem, baseTransactionsFragment);
                return true;
            }
        }
        // Returning false leaves the action unconsumed.
        return false;
    }
}
