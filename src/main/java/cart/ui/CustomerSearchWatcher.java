/*
 * Runs a customer search after every edit of the search field, sending the full current text to
 * the customer detail view model's list query. The before and during callbacks are empty, so each
 * edit triggers its own query, and clearing the field sends an empty string.
 */
package cart.ui;

import android.text.Editable;
import android.text.TextWatcher;

import cart.viewmodel.RetailCustomerDetailViewModel;

public final class CustomerSearchWatcher implements TextWatcher {

    public final RetailCustomerSelectionBS owner;

    public CustomerSearchWatcher(RetailCustomerSelectionBS owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String searchText = String.valueOf(s);
        ((RetailCustomerDetailViewModel) owner.customerViewModelLazy.getValue()).getRetailCustomerList(searchText);
    }
}
