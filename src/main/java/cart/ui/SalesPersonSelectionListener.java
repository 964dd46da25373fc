/*
 * Applies a salesperson picked from the list in order: sets it on the invoice view model,
 * publishes a transaction_salesperson_result fragment result to the parent fragment manager, hides
 * the keyboard from the search field, and closes the sheet.
 */
package cart.ui;

import app.databinding.SalesPersonSelectionBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.invoice.model.settings.misc.SalesPerson;

import vellaTor.viewmodel.VellaTorViewModel;

public final class SalesPersonSelectionListener implements RetailSalesPersonAdapter.SalesPersonClickListener {

    public final RetailSalesPersonFragment owner;

    public SalesPersonSelectionListener(RetailSalesPersonFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSalesPersonClicked(SalesPerson salesPerson) {
        ((VellaTorViewModel) owner.invoiceViewModelLazy.getValue()).setSalesPerson(salesPerson);
        owner.getParentFragmentManager().setFragmentResult(
                "transaction_salesperson_result",
                androidx.camera.video.internal.config.b_2.a("is_selected", true));
        // etSearch stays null when the binding is gone, and it is still passed to hideKeyboard in
        // that case.
        RobotoRegularEditText etSearch = null;
        SalesPersonSelectionBinding binding = owner.binding;
        if (binding != null) {
            etSearch = binding.searchLayout.searchInput;
        }
        // The activity field is checked before the getter is called, so no keyboard call is made
        // once the fragment has no activity.
        if (owner.mActivity != null) {
            owner.getMActivity().hideKeyboard(etSearch);
        }
        // Dismissal comes last, after the result has been set and the keyboard hidden.
        owner.dismiss();
    }
}
