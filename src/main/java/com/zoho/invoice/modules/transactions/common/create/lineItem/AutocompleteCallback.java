/*
 * Connects an autocomplete field to AddLineItemFragment. A chosen suggestion passes its display
 * text and id to setCustomer, a reset clears the customer, and closing the dropdown does nothing.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.invoice.handler.common.AutocompleteFieldController;

public final class AutocompleteCallback implements AutocompleteFieldController.AutocompleteListener {
    public final AddLineItemFragment fragment;

    public AutocompleteCallback(AddLineItemFragment addLineItemFragment) {
        this.fragment = addLineItemFragment;
    }

    /**
     * Closing the suggestion list leaves the current customer as it is.
     */
    @Override // com.zoho.invoice.handler.common.AutocompleteFieldController.AutocompleteListener
    public final void onDismiss() {
    }

    @Override // com.zoho.invoice.handler.common.AutocompleteFieldController.AutocompleteListener
    public final void onItemSelected(AutocompleteObject autocompleteObject) {
        // Text and id come from the same suggestion, so the shown name and the stored id stay
        // paired.
        String text = autocompleteObject.getText();
        String id = autocompleteObject.getId();
        this.fragment.setCustomer(text, id);
    }

    @Override // com.zoho.invoice.handler.common.AutocompleteFieldController.AutocompleteListener
    public final void onReset() {
        this.fragment.clearCustomer();
    }
}
