/*
 * Groups the rows of a totals summary under a LinearLayout root: subtotal, discount, shipping,
 * tax, round-off, balance and a compensation row, with their value text views. The constructor
 * stores each view unchanged, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class SummaryRowsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout balanceRow;

    @NonNull
    public final RobotoRegularTextView balanceValue;

    @NonNull
    public final LinearLayout discountRow;

    @NonNull
    public final RobotoRegularTextView discountValue;

    /**
     * Round-off has only a value view here, with no row field.
     */
    @NonNull
    public final RobotoRegularTextView roundOffValue;

    @NonNull
    public final LinearLayout shippingRow;

    @NonNull
    public final RobotoRegularTextView shippingValue;

    @NonNull
    public final LinearLayout subTotalRow;

    @NonNull
    public final RobotoRegularTextView subTotalValue;

    /**
     * Compensation has a row but no value view field.
     */
    @NonNull
    public final LinearLayout compensationRow;

    @NonNull
    public final LinearLayout taxRow;

    @NonNull
    public final RobotoRegularTextView taxValue;

    /**
     * Most of the thirteen views are LinearLayout or RobotoRegularTextView, so misordered
     * arguments of the same type still compile. The order is rootView, then each row before its
     * value: balance, discount, round-off value, shipping, subtotal, compensation row, tax.
     */
    public SummaryRowsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout balanceRow,
                              @NonNull RobotoRegularTextView balanceValue,
                              @NonNull LinearLayout discountRow,
                              @NonNull RobotoRegularTextView discountValue,
                              @NonNull RobotoRegularTextView roundOffValue,
                              @NonNull LinearLayout shippingRow,
                              @NonNull RobotoRegularTextView shippingValue,
                              @NonNull LinearLayout subTotalRow,
                              @NonNull RobotoRegularTextView subTotalValue,
                              @NonNull LinearLayout compensationRow,
                              @NonNull LinearLayout taxRow,
                              @NonNull RobotoRegularTextView taxValue) {
        this.rootLayout = rootView;
        this.balanceRow = balanceRow;
        this.balanceValue = balanceValue;
        this.discountRow = discountRow;
        this.discountValue = discountValue;
        this.roundOffValue = roundOffValue;
        this.shippingRow = shippingRow;
        this.shippingValue = shippingValue;
        this.subTotalRow = subTotalRow;
        this.subTotalValue = subTotalValue;
        this.compensationRow = compensationRow;
        this.taxRow = taxRow;
        this.taxValue = taxValue;
    }

    /**
     * Returns the LinearLayout passed as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
