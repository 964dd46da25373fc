/*
 * Keeps the CRM potential name and ID on the presenter's current transaction details in step with
 * an autocomplete field. Selecting an entry copies its text and ID in, resetting blanks both, and
 * dismissing leaves them unchanged.
 */
package com.zoho.invoice.modules.transactions.common.create;

import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.invoice.handler.common.AutocompleteFieldController;
import com.zoho.invoice.model.transaction.Details;

public final class CrmPotentialListener implements AutocompleteFieldController.AutocompleteListener {
    public final BaseTransactionsFragment fragment;

    public CrmPotentialListener(BaseTransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AutocompleteObject selected) {
        String str = selected.getText();
        String it = selected.getId();
        BaseTransactionsFragment fragment = this.fragment;
        // Each setter fetches the details again and skips silently when none are loaded, so a
        // selection made before details exist is not stored anywhere.
        Details details = fragment.getPresenter().getTransactionDetailsValue();
        if (details != null) {
            details.setCrmPotentialName(str);
        }
        Details details1 = fragment.getPresenter().getTransactionDetailsValue();
        if (details1 != null) {
            details1.setCrmPotentialID(it);
        }
    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onReset() {
        BaseTransactionsFragment fragment = this.fragment;
        Details details = fragment.getPresenter().getTransactionDetailsValue();
        if (details != null) {
            // Reset stores empty strings, not null, for both the ID and the name.
            details.setCrmPotentialID("");
        }
        Details details1 = fragment.getPresenter().getTransactionDetailsValue();
        if (details1 != null) {
            details1.setCrmPotentialName("");
        }
    }
}
