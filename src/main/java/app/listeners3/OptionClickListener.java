package app.listeners3;

import android.view.View;
import android.widget.CompoundButton;

import com.zoho.invoice.model.transaction.Details;

import app.databinding.TransactionBinding;

/**
 * Clicks on the transaction form's option views, by kind: 0 is the partial payments checkbox
 * (with rounding on it sets the transaction's allow_partial_payments), 1 clears the chosen payment form.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final CreateTransactionFragment fragment;
    public final int kind;

    public OptionClickListener(CreateTransactionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            Details transaction = fragment.presenter.getTransactionDetails();
            if (view instanceof CompoundButton && transaction != null) {
                transaction.setAllow_partial_payments(((CompoundButton) view).isChecked());
            }
            return;
        }
        Details details = fragment.presenter.getTransactionDetails();
        if (details != null) {
            details.setPayment_mode(null);
        }
        TransactionBinding binding = fragment.binding;
        if (binding != null && binding.paymentFormLayout != null) {
            binding.paymentFormLayout.paymentFormSpinner.setSelection(0);
        }
    }
}
