package cart.ui;

import android.text.Editable;
import android.text.TextWatcher;

import cart.viewmodel.RetailCartViewModel;

/**
 * Runs a salesperson search after every edit of the search field, sending the full current text to
 * the cart view model's salesperson list query. The before and during callbacks do nothing, so
 * each keystroke starts its own query.
 */
public final class SalesPersonSearchWatcher implements TextWatcher {

    public final RetailSalesPersonFragment owner;

    public SalesPersonSearchWatcher(RetailSalesPersonFragment owner) {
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
        ((RetailCartViewModel) owner.cartViewModelLazy.getValue()).getRetailSalesPersonList(searchText);
    }
}
