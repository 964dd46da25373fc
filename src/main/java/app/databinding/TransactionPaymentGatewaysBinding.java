/*
 * Binds the payment gateways section, whose root LinearLayout doubles as the cv_layout field. bind
 * looks for the gateways container and then the partial payments checkbox under that root, and
 * throws a NullPointerException naming the first one missing. inflate produces a detached root,
 * optionally adds it to the parent, and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/transaction_payment_gateways.xml.
 */
public final class TransactionPaymentGatewaysBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Not a separate lookup: holds the same object as rootView.
     */
    @NonNull
    public final LinearLayout cvLayout;

    @NonNull
    public final LinearLayout paymentGatewaysContainer;

    @NonNull
    public final CheckBox partialPaymentsCheckbox;

    /**
     * Public, so callers can assemble a binding from views they already hold, skipping the id
     * checks in bind.
     */
    public TransactionPaymentGatewaysBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvLayout, @NonNull LinearLayout paymentGatewaysContainer, @NonNull CheckBox partialPaymentsCheckbox) {
        this.rootView = rootView;
        this.cvLayout = cvLayout;
        this.paymentGatewaysContainer = paymentGatewaysContainer;
        this.partialPaymentsCheckbox = partialPaymentsCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionPaymentGatewaysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionPaymentGatewaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach off so the parent only supplies layout params; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.transaction_payment_gateways, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the cv_layout section itself; its children are looked up by id and the first
     * missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionPaymentGatewaysBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException instead of reporting a missing id.
            LinearLayout cvLayout = (LinearLayout) rootView;
            id = R.id.payment_gateways_container;
            // Searched below the root; the root itself is never matched, even if it carries this
            // id.
            LinearLayout paymentGatewaysContainer = ViewBindings.findChildViewById(rootView, id);
            if (paymentGatewaysContainer == null) {
                break missingId;
            }
            id = R.id.partial_payments_checkbox;
            CheckBox partialPaymentsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (partialPaymentsCheckbox == null) {
                break missingId;
            }
            return new TransactionPaymentGatewaysBinding((LinearLayout) rootView, cvLayout, paymentGatewaysContainer, partialPaymentsCheckbox);
        }
        // id still holds the failed lookup; if both children are absent, only
        // payment_gateways_container is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
