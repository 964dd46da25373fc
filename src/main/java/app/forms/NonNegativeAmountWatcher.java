/*
 * Watches an amount field and, after each edit, disables and dims the owner's action button and
 * shows its error text while the entered amount is negative, restoring both otherwise. The owner's
 * binding is read on every call and skipped when null, so edits made after the view is gone change
 * nothing.
 */
package app.forms;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.PaymentDetailBinding;

import kotlin.text.StringsKt;

public final class NonNegativeAmountWatcher implements TextWatcher {
    public final SplitPaymentFragment owner;

    public NonNegativeAmountWatcher(SplitPaymentFragment splitPaymentFragment) {
        this.owner = splitPaymentFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = String.valueOf(editable);
        SplitPaymentFragment owner = this.owner;
        // Parses the amount that follows the prefix; unparsable input counts as zero
        Double amount = StringsKt.toDoubleOrNull(StringsKt.trim(StringsKt.substringAfter(text, owner.getPresenter().getCurrencySymbol(), text)).toString());
        // Example: with the presenter's symbol "$" and text "$ -4.5", substringAfter gives "
        // -4.5", trim gives "-4.5", so value is -4.5; if the symbol is absent, substringAfter
        // returns the whole text.
        double value = amount != null ? amount.doubleValue() : 0.0;
        int visible = 0;
        boolean isNegative;
        if (value < 0.0) {
            isNegative = true;
        } else {
            isNegative = false;
        }
        PaymentDetailBinding binding = owner.binding;
        if (binding != null) {
            View button = binding.actionButton;
            button.setEnabled(!isNegative);
            // Half alpha makes the disabled state visible on the button.
            button.setAlpha(isNegative ? 0.5F : 1.0F);
        }
        PaymentDetailBinding binding1 = owner.binding;
        if (binding1 != null) {
            // visible is 0, the value of View.VISIBLE, so the error text shows only for a negative
            // amount.
            binding1.errorText.setVisibility(!isNegative ? View.GONE : visible);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
