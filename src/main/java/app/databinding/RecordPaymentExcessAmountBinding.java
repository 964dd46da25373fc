/*
 * Binds the record_payment_excess_amount layout, a root LinearLayout with two TextViews under it.
 * Both inflate overloads end in bind, which checks the two ids in order before calling the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/record_payment_excess_amount.xml: the applied and excess amounts of the payment form
 */
public final class RecordPaymentExcessAmountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView amountUsed;

    @NonNull
    public final TextView excessAmount;

    /**
     * Holds what it is given without lookups; bind supplies views it has already checked.
     */
    public RecordPaymentExcessAmountBinding(@NonNull LinearLayout rootView, @NonNull TextView amountUsed, @NonNull TextView excessAmount) {
        this.rootView = rootView;
        this.amountUsed = amountUsed;
        this.excessAmount = excessAmount;
    }

    /**
     * Returns the root as LinearLayout, narrowing the ViewBinding return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPaymentExcessAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentExcessAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false so the inflated root, not parent, is what bind wraps; a true attachToParent
        // with null parent fails at addView.
        View root = inflater.inflate(R.layout.record_payment_excess_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentExcessAmountBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's id for the message after a break.
        int id;
        missingId: {
            id = R.id.amount_used;
            TextView amountUsed = ViewBindings.findChildViewById(rootView, id);
            if (amountUsed == null) {
                break missingId;
            }
            // Reached only if amount_used exists, so with both absent amount_used is reported.
            id = R.id.excess_amount;
            TextView excessAmount = ViewBindings.findChildViewById(rootView, id);
            if (excessAmount == null) {
                break missingId;
            }
            return new RecordPaymentExcessAmountBinding((LinearLayout) rootView, amountUsed, excessAmount);
        }
        // getResourceName turns the id into its package:id/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
