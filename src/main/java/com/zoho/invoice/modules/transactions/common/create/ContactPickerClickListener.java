/*
 * Dialog click listener for a transaction fragment with two actions chosen by mode. Mode 0
 * launches the vendors module for the current contact, and any other mode applies the
 * transaction's price book again. Both actions read the presenter's values when the click happens,
 * not when the listener is built.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.content.DialogInterface;
import android.os.Bundle;

import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.invoice.model.transaction.Details;

import analytics.ModuleNavigator;

public final class ContactPickerClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseTransactionsFragment fragment;

    public ContactPickerClickListener(BaseTransactionsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                Bundle bundle = new Bundle();
                BaseTransactionsFragment baseTransactionsFragment = this.fragment;
                ContactDetails contactDetails = baseTransactionsFragment.getPresenter().getContactDetailsValue();
                // The entity id is null when the presenter has no contact details yet.
                bundle.putString("entity_id", contactDetails != null ? contactDetails.getContact_id() : null);
                ModuleNavigator.INSTANCE.launchModuleActivity(baseTransactionsFragment, "vendors", bundle, 23, null);
                return;
            default:
                BaseTransactionsFragment baseTransactionsFragment2 = this.fragment;
                Details details = baseTransactionsFragment2.getPresenter().getTransactionDetailsValue();
                // A missing details object sends a null price book id; the second argument is
                // always true here.
                baseTransactionsFragment2.selectPriceBook(details != null ? details.getPricebook_id() : null, true);
                return;
        }
    }
}
