/*
 * Forwards a tapped autocomplete suggestion to CreateExpenseActivity as a vendor selection,
 * passing the entry's id and display text.
 */
package com.zoho.invoice.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.finance.model.autocomplete.AutocompleteObject;

public final class CreateExpenseItemClickListener implements AdapterView.OnItemClickListener {
    public final CreateExpenseActivity activity;

    public CreateExpenseItemClickListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every item in the adapter must be an AutocompleteObject; any other type throws
        // ClassCastException here.
        AutocompleteObject obj = (AutocompleteObject) parent.getItemAtPosition(position);
        activity.selectVendor(obj.getId(), obj.getText());
    }
}
