/*
 * Reacts to a spinner choice on the transaction screen in one of two ways: it clears and hides the
 * reference invoice input, or it shows the place of supply. The chosen position and the
 * presenter's transaction settings decide which of the two runs.
 */
package app.listeners3;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.invoice.handler.common.AutocompleteFieldController;
import com.zoho.invoice.model.transaction.Details;

import app.databinding.SourceOfSupplyBinding;

public final class ReferenceInvoiceSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CreateTransactionFragment fragment;

    public ReferenceInvoiceSpinnerListener(CreateTransactionFragment createTransactionFragment) {
        this.fragment = createTransactionFragment;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Taken when the position is 0 or below, or when the enabled setting is not "true" in any
        // letter case (Boolean.parseBoolean gives false for null). The stored reference, the
        // autocomplete selection and the layout are then cleared, and each step is skipped if its
        // object is null.
        if (i <= 0 || !Boolean.parseBoolean(this.fragment.getPresenter().getTransactionSettings().getEnabled())) {
            Details details = this.fragment.getPresenter().getTransactionDetails();
            if (details != null) {
                details.setReference_invoice(null);
            }
            AutocompleteFieldController autocompleteFieldController = this.fragment.getReferenceInvoiceHelper();
            if (autocompleteFieldController != null) {
                autocompleteFieldController.clearSelection();
            }
            SourceOfSupplyBinding sourceOfSupplyBinding = this.fragment.getSourceOfSupplyBinding();
            if (sourceOfSupplyBinding != null) {
                sourceOfSupplyBinding.referenceInvoiceLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.fragment.setPlaceOfSupplyVisibility(true);
    }
}
