/*
 * Records the reference invoice picked in an autocomplete field onto the presenter's transaction
 * details, and clears it again when the field is reset. Each callback reads the details from the
 * fragment's presenter at call time, so nothing is cached here.
 */
package app.listeners3;

import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.invoice.handler.common.AutocompleteFieldController;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.model.transaction.ReferenceInvoiceDetails;

public final class ReferenceInvoiceSelectionListener implements AutocompleteFieldController.AutocompleteListener {
    public final CreateTransactionFragment fragment;

    public ReferenceInvoiceSelectionListener(CreateTransactionFragment createTransactionFragment) {
        this.fragment = createTransactionFragment;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onReset() {
        // If the presenter has no transaction details yet, the reset is ignored.
        Details details = this.fragment.getPresenter().getTransactionDetails();
        if (details != null) {
            details.setReference_invoice(null);
        }
    }

    @Override
    public final void onItemSelected(AutocompleteObject autocompleteObject) {
        String entity_number = autocompleteObject.getEntity_number();
        String entity_id = autocompleteObject.getEntity_id();
        Details details = this.fragment.getPresenter().getTransactionDetails();
        if (details != null) {
            // A new details object is built on every selection, so it replaces any earlier
            // reference instead of editing it; the number and id come straight from the picked
            // entry.
            ReferenceInvoiceDetails referenceInvoiceDetails = new ReferenceInvoiceDetails();
            referenceInvoiceDetails.setReference_invoice_number(entity_number);
            referenceInvoiceDetails.setReference_invoice_id(entity_id);
            details.setReference_invoice(referenceInvoiceDetails);
        }
    }
}
