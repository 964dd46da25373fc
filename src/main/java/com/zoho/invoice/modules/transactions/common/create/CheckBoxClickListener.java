/*
 * Dialog button handler that reads the dialog's checkbox when the button is pressed and passes
 * that state, with the item index fixed at construction, to the fragment's applyPricebook.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.content.DialogInterface;

import app.databinding.DialogCheckBinding;

public final class CheckBoxClickListener implements DialogInterface.OnClickListener {
    public final BaseTransactionsFragment fragment;
    public final int itemIndex;
    public final DialogCheckBinding checkBoxBinding;

    public CheckBoxClickListener(BaseTransactionsFragment fragment, int itemIndex, DialogCheckBinding checkBoxBinding) {
        this.fragment = fragment;
        this.itemIndex = itemIndex;
        this.checkBoxBinding = checkBoxBinding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // This is read at click time, so the latest toggle made in the dialog is the one applied.
        boolean isChecked = checkBoxBinding.checkBox.isChecked();
        fragment.applyPricebook(itemIndex, isChecked);
    }
}
