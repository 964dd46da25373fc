/*
 * Binds the record_payment_date_value layout, a root LinearLayout with two TextViews found by id.
 * Besides its own inflate methods, its bind is called by RecordPaymentAccountsBinding on that
 * binding's payment_date child, so a failure here also aborts that outer bind before its remaining
 * lookups.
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
 * View binding for res/layout/record_payment_date_value.xml: a labelled date value
 */
public final class RecordPaymentDateValueBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    /**
     * No checks here; instances normally come from bind.
     */
    public RecordPaymentDateValueBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPaymentDateValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentDateValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root rather than parent; with attachToParent
        // true a null parent fails at addView.
        View root = inflater.inflate(R.layout.record_payment_date_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentDateValueBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            // findChildViewById looks only below rootView, so rootView itself carrying id label
            // does not satisfy this lookup.
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.value;
            // Reached only if label exists, so when label and value are both absent, label is the
            // id named.
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            // The LinearLayout cast is applied only after both TextViews are found.
            return new RecordPaymentDateValueBinding((LinearLayout) rootView, label, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
