/*
 * Deferred action run after a contact is chosen. It sets the presenter's tax selection mode from
 * the contact id, refreshes the fragment's tax treatment views for that contact and type, then
 * calls onComplete and returns Unit.
 */
package com.zoho.invoice.modules.transactions.common.create;

import app.databinding.ContactType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactSelectionFunction implements Function0 {
    public final String contactId;
    public final ContactType contactType;
    public final BaseTransactionsFragment fragment;
    public final Function0 onComplete;

    public ContactSelectionFunction(BaseTransactionsFragment fragment, String contactId, ContactType contactType, Function0 onComplete) {
        this.fragment = fragment;
        this.contactId = contactId;
        this.contactType = contactType;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        BaseTransactionsFragment fragment = this.fragment;
        CreateTransactionPresenter presenter = fragment.getPresenter();
        String contactId = this.contactId;
        presenter.setTaxSelectionMode(contactId);
        fragment.updateTaxTreatmentViews(this.contactType, contactId);
        // onComplete runs last, so any follow-up it performs sees both tax updates already
        // applied.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
