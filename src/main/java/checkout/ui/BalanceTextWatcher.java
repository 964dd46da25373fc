/*
 * Recomputes the checkout balance each time the watched text changes and updates the fragment's
 * balance and payments views to match. The balance is the fragment's remaining balance minus its
 * entered amount. Whether the transaction already has payments decides what is shown and whether
 * the balance row can be clicked. Only afterTextChanged does any work; the other two callbacks are
 * empty.
 */
package checkout.ui;

import android.text.Editable;
import android.view.View;
import android.text.TextWatcher;

import barcodeScan.MultiActionClickListener;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.util.StringUtils;

import app.databinding.EditTextHolder;

public final class BalanceTextWatcher implements TextWatcher {

    public final RetailCheckoutFragment fragment;

    public BalanceTextWatcher(RetailCheckoutFragment retailCheckoutFragment) {
        this.fragment = retailCheckoutFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Double d;
        double doubleValue;
        RetailCheckoutFragment retailCheckoutFragment = this.fragment;
        d = retailCheckoutFragment.remainingBalance;
        if (d != null) {
            doubleValue = d.doubleValue();
        } else {
            // A null remaining balance counts as 0, so entering 25 then gives a balance of -25.
            doubleValue = 0.0d;
        }
        // Despite its name this holds the balance: with 100 remaining and 40 entered it is 60.
        double enteredAmount = doubleValue - retailCheckoutFragment.getEnteredAmount();
        Details details = retailCheckoutFragment.getInvoiceViewModel().getTransactionDetails();
        MultiActionClickListener clickListener = null;
        boolean hasPayments = StringUtils.isNotEmpty(details != null ? details.getPayments() : null);
        // The balance row is hidden only when there are no payments and StringUtils.isNonZero
        // reports the balance as zero. Otherwise the row is shown, with the balance label and the
        // view model's formatted amount joined by the colon format string.
        if (!hasPayments && !StringUtils.isNonZero(enteredAmount, true)) {
            EditTextHolder editTextHolder2 = retailCheckoutFragment.binding;
            if (editTextHolder2 != null) {
                // Each step rereads binding and is skipped
                // when it is null.
                editTextHolder2.balanceLayout.setVisibility(View.GONE);
            }
        } else {
            EditTextHolder editTextHolder3 = retailCheckoutFragment.binding;
            if (editTextHolder3 != null) {
                editTextHolder3.balanceLayout.setVisibility(View.VISIBLE);
            }
            EditTextHolder editTextHolder4 = retailCheckoutFragment.binding;
            if (editTextHolder4 != null) {
                editTextHolder4.balanceText.setText(retailCheckoutFragment.getString(R.string.zb_label_value_with_single_space_after_colon, retailCheckoutFragment.getString(R.string.balance), retailCheckoutFragment.getInvoiceViewModel().formatAmount(enteredAmount)));
            }
        }
        EditTextHolder editTextHolder5 = retailCheckoutFragment.binding;
        if (editTextHolder5 != null) {
            // 8 and 0 are View.GONE and View.VISIBLE, so the payments row shows only when payments
            // exist.
            editTextHolder5.paymentsLayout.setVisibility(!hasPayments ? 8 : 0);
        }
        EditTextHolder editTextHolder6 = retailCheckoutFragment.binding;
        if (editTextHolder6 != null) {
            if (hasPayments) {
                clickListener = retailCheckoutFragment.paymentListener;
            }
            // Without payments the listener is null, which removes any earlier click handler from
            // the balance row.
            editTextHolder6.balanceLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
