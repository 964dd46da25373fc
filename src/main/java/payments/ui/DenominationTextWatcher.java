/*
 * Keeps one cash denomination row in sync with its count field. After each edit it parses the text
 * as a whole number and stores it as the detail's count. It then recomputes the row amount as
 * count times face value, shows the formatted amount, and asks the fragment to recompute totals.
 */
package payments.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import payments.ui.RetailDenominationItemBinding;

import com.zoho.invoice.util.StringUtils;

import java.text.DecimalFormat;

import kotlin.text.StringsKt;

import payments.data.model.DenominationDetail;

public final class DenominationTextWatcher implements TextWatcher {
    public final RetailDenominationItemBinding binding;
    public final DenominationDetail detail;
    public final RetailCashDenominationFragment fragment;

    public DenominationTextWatcher(DenominationDetail denominationDetail, RetailDenominationItemBinding retailDenominationItemBinding, RetailCashDenominationFragment retailCashDenominationFragment) {
        this.detail = denominationDetail;
        this.binding = retailDenominationItemBinding;
        this.fragment = retailCashDenominationFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i;
        String obj;
        Integer num;
        double d;
        DecimalFormat decimalFormat;
        Integer intOrNull;
        // Null, empty or non-integer text, and numbers too large for an int, all become 0; for
        // example, 12a gives 0.
        if (editable == null || (obj = editable.toString()) == null || (intOrNull = StringsKt.toIntOrNull(obj)) == null) {
            i = 0;
        } else {
            i = intOrNull.intValue();
        }
        DenominationDetail denominationDetail = this.detail;
        // Zero and negative counts are stored as null rather than as a number, so typing -3 clears
        // the count.
        if (i > 0) {
            num = Integer.valueOf(i);
        } else {
            num = null;
        }
        denominationDetail.setCount(num);
        Double value = denominationDetail.getValue();
        // Example: a count of 5 on a 20.0 note gives 100.0, while a null face value or a cleared
        // count gives 0.0.
        if (value != null && num != null) {
            d = (double) i * value.doubleValue();
        } else {
            d = 0.0d;
        }
        denominationDetail.set_amount(d);
        TextView textView = this.binding.amountText;
        decimalFormat = StringUtils.decimalFormat;
        textView.setText(StringUtils.formatAmount(Double.valueOf(denominationDetail.get_amount())));
        // Runs last so the fragment's totals read the count and amount just written to this
        // detail.
        this.fragment.updateTotals();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
