/*
 * Handles the customer autocomplete field of CreateProjectActivity. Choosing a suggestion writes
 * its text into the field and selects that customer by id. Dismissing the field starts
 * CreateTransactionActivity for the customers entity, for a result under request code 32.
 */
package com.zoho.invoice.ui;

import android.content.Intent;
import android.os.Bundle;

import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.invoice.handler.common.AutocompleteFieldController;
import com.zoho.invoice.modules.common.create.CreateTransactionActivity;

public final class CreateProjectCallbacks implements AutocompleteFieldController.AutocompleteListener {
    public final CreateProjectActivity activity;

    public CreateProjectCallbacks(CreateProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        Bundle extras = new Bundle();
        extras.putString("entity", "customers");
        // Marks the create screen as opened from a transaction flow.
        extras.putBoolean("is_from_transaction", true);

        Intent intent = new Intent(activity, CreateTransactionActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, 32);
    }

    @Override
    public final void onItemSelected(AutocompleteObject selected) {
        String customerName = selected.getText();

        AutocompleteFieldController customerController = activity.customerController;
        // The activity's controller may be null, so the field text is set only when it exists; the
        // customer id is selected in either case.
        if (customerController != null) {
            customerController.selectValue(customerName);
        }

        activity.selectCustomer(selected.getId());
    }

    @Override
    public final void onReset() {}
}
