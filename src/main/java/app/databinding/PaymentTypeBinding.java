/*
 * Wraps a payment-type layout whose root is the methodGroup radio group, and keeps that group and
 * termGroup as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class PaymentTypeBinding implements ViewBinding {
    @NonNull
    public final RadioGroup methodGroup;

    @NonNull
    public final RadioGroup termGroup;

    /**
     * Of the nine arguments, only methodGroup and termGroup are stored in fields.
     */
    public PaymentTypeBinding(@NonNull RadioGroup methodGroup, @NonNull RadioButton btnFull,
            @NonNull RobotoRegularTextView subFull,
            @NonNull RadioButton btnPartial,
            @NonNull RobotoRegularTextView subPartial,
            @NonNull RadioGroup termGroup,
            @NonNull RadioButton btnImmediate,
            @NonNull RadioButton btnExpense,
            @NonNull RadioButton btnExpenses) {
        this.methodGroup = methodGroup;
        this.termGroup = termGroup;
    }

    /**
     * Returns methodGroup, so the layout's top-level view is a RadioGroup.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return methodGroup;
    }

}
