/*
 * Watches a text field of the transaction form. After each edit it tells the fragment the line
 * items changed. Only when the presenter has GST enabled does it also check the text with
 * StringUtils.isValidInput. That result toggles the error label and icon in the presenter helper's
 * shipping layout, and valid text also reapplies the tax filters.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zoho.invoice.util.StringUtils;

import app.databinding.ShippingLayoutBinding;

public final class ValidatingTextWatcher implements TextWatcher {
    public final BaseTransactionsFragment this$0;

    public ValidatingTextWatcher(BaseTransactionsFragment baseTransactionsFragment) {
        this.this$0 = baseTransactionsFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        String text = String.valueOf(editable);
        BaseTransactionsFragment baseTransactionsFragment = this.this$0;
        // This runs for every edit, before and regardless of the GST check.
        baseTransactionsFragment.onLineItemsChanged();
        if (baseTransactionsFragment.getPresenter().getGstEnabled()) {
            // When isValidInput returns true, the label and icon go GONE and the tax filters are
            // reapplied. Otherwise both become VISIBLE.
            if (StringUtils.isValidInput(text, true)) {
                ShippingLayoutBinding presenterHelper = baseTransactionsFragment.getPresenterHelper();
                if (presenterHelper != null) {
                    presenterHelper.errorLabel.setVisibility(View.GONE);
                }
                ShippingLayoutBinding presenterHelper2 = baseTransactionsFragment.getPresenterHelper();
                if (presenterHelper2 != null) {
                    presenterHelper2.errorIcon.setVisibility(View.GONE);
                }
                // The filters are reapplied through CreateTransactionTaxHandler with the
                // presenter, three nulls and 15. The method then returns, so the error views stay
                // hidden.
                CreateTransactionTaxHandler.applyFilters(baseTransactionsFragment.getPresenter(), null, null, null, 15);
                return;
            }
            // Each view is looked up and guarded separately. If getPresenterHelper returns null,
            // that view's visibility is left as it was.
            ShippingLayoutBinding presenterHelper3 = baseTransactionsFragment.getPresenterHelper();
            if (presenterHelper3 != null) {
                presenterHelper3.errorLabel.setVisibility(View.VISIBLE);
            }
            ShippingLayoutBinding presenterHelper4 = baseTransactionsFragment.getPresenterHelper();
            if (presenterHelper4 == null) {
                return;
            }
            presenterHelper4.errorIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the final text matters, so the before and during callbacks are left empty.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
