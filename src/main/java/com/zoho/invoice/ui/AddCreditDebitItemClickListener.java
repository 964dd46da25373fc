/*
 * Forwards a tapped autocomplete suggestion to AddCreditDebitActivity as a contact selection,
 * passing the entry's id and display text.
 */
package com.zoho.invoice.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.finance.model.autocomplete.AutocompleteObject;

public final class AddCreditDebitItemClickListener implements AdapterView.OnItemClickListener {
    public final AddCreditDebitActivity activity;

    public AddCreditDebitItemClickListener(AddCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every item in the adapter must be an AutocompleteObject; any other type throws
        // ClassCastException here.
        AutocompleteObject obj = (AutocompleteObject) parent.getItemAtPosition(position);
        activity.selectContact(obj.getId(), obj.getText());
    }
}
