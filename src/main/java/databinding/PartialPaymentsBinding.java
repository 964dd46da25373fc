/*
 * Wraps the partial-payments layout, whose root is a LinearLayout with one required child view, so
 * callers can reach allowPartialPaymentsToggle without repeated lookups. Both inflate overloads
 * hand the inflated root to bind, which looks the child up and builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/partial_payments.xml.
 */
public final class PartialPaymentsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View allowPartialPaymentsToggle;

    public PartialPaymentsBinding(@NonNull LinearLayout rootView, @NonNull View allowPartialPaymentsToggle) {
        this.rootView = rootView;
        this.allowPartialPaymentsToggle = allowPartialPaymentsToggle;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root's layout
     * API without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.partial_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PartialPaymentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.allow_partial_payments_toggle;
            // findChildViewById searches the root's descendants but never the root itself, and
            // returns null when the root is not a ViewGroup, which ends in the exception below.
            View allowPartialPaymentsToggle = ViewBindings.findChildViewById(rootView, id);
            if (allowPartialPaymentsToggle == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new PartialPaymentsBinding((LinearLayout) rootView, allowPartialPaymentsToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
