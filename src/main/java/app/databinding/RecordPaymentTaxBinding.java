/*
 * Gives typed access to the amount part of the payment form. Inflate builds the layout and passes
 * its root to bind. Bind looks up six child views in a fixed order and stores them, with the root,
 * in final fields. Bind either returns a binding whose fields are all set or throws, so callers
 * never see a partly filled one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/record_payment_tax.xml: the amount received, early payment discount, withheld tax amount and location of the payment form
 */
public final class RecordPaymentTaxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etAmountReceived;

    @NonNull
    public final EditText discountAmount;

    @NonNull
    public final TextView totalAfterDiscountHint;

    @NonNull
    public final EditText taxAmountInput;

    @NonNull
    public final TextView unusedAmount;

    @NonNull
    public final Spinner locationSpinner;

    public RecordPaymentTaxBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmountReceived, @NonNull EditText discountAmount, @NonNull TextView totalAfterDiscountHint, @NonNull EditText taxAmountInput, @NonNull TextView unusedAmount, @NonNull Spinner locationSpinner) {
        this.rootView = rootView;
        this.etAmountReceived = etAmountReceived;
        this.discountAmount = discountAmount;
        this.totalAfterDiscountHint = totalAfterDiscountHint;
        this.taxAmountInput = taxAmountInput;
        this.unusedAmount = unusedAmount;
        this.locationSpinner = locationSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPaymentTaxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand on the next lines.
        // So attachToParent true requires a non-null parent, and bind always receives the layout's
        // own root.
        View root = inflater.inflate(R.layout.record_payment_tax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentTaxBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a break leaves the block it holds the id that was
        // not found.
        int id;
        missingId: {
            // Lookups run in field order. If several views are missing, only the first one in this
            // sequence is named in the error.
            id = R.id.et_amount_received;
            EditText etAmountReceived = ViewBindings.findChildViewById(rootView, id);
            if (etAmountReceived == null) {
                break missingId;
            }
            id = R.id.discount_amount;
            EditText discountAmount = ViewBindings.findChildViewById(rootView, id);
            if (discountAmount == null) {
                break missingId;
            }
            id = R.id.total_after_discount_hint;
            TextView totalAfterDiscountHint = ViewBindings.findChildViewById(rootView, id);
            if (totalAfterDiscountHint == null) {
                break missingId;
            }
            id = R.id.tax_amount_input;
            EditText taxAmountInput = ViewBindings.findChildViewById(rootView, id);
            if (taxAmountInput == null) {
                break missingId;
            }
            id = R.id.unused_amount;
            TextView unusedAmount = ViewBindings.findChildViewById(rootView, id);
            if (unusedAmount == null) {
                break missingId;
            }
            // The spinner is looked up last, so its absence is reported only when the five views
            // before it were all found.
            id = R.id.location_spinner;
            Spinner locationSpinner = ViewBindings.findChildViewById(rootView, id);
            if (locationSpinner == null) {
                break missingId;
            }
            // The only exit on success. The cast requires the root to be a LinearLayout, or it
            // throws ClassCastException.
            return new RecordPaymentTaxBinding((LinearLayout) rootView, etAmountReceived, discountAmount, totalAfterDiscountHint, taxAmountInput, unusedAmount, locationSpinner);
        }
        // For example, if discount_amount is missing, the break leaves id at R.id.discount_amount,
        // and the message ends with that id's full resource name (package, type and entry).
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
