/*
 * Dialog listener chosen by actionType: 0 makes a ContactCreateFragment host close with its
 * result, and any other value makes a BaseTransactionsFragment host call applyPricebook(0, false).
 * The dialog and button arguments are ignored.
 */
package com.zoho.invoice.modules.contact.create.contact;

import android.content.DialogInterface;

import com.zoho.invoice.base.BaseFragment;
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment;

public final class ContactTransactionDialogListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final BaseFragment host;

    public ContactTransactionDialogListener(BaseFragment host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // host must match the type its actionType casts to, or a ClassCastException is thrown.
        switch (actionType) {
            case 0: {
                ContactCreateFragment fragment = (ContactCreateFragment) host;
                fragment.closeWithResult();
                break;
            }
            default: {
                BaseTransactionsFragment fragment = (BaseTransactionsFragment) host;
                fragment.applyPricebook(0, false);
                break;
            }
        }
    }
}
