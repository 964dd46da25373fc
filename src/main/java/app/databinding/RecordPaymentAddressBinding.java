/*
 * Wraps the record_payment_address layout's root LinearLayout and its single child container,
 * reached either through inflate, which calls bind, or through a direct bind call.
 */
package app.databinding;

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
 * View binding for res/layout/record_payment_address.xml: the rows of the invoices or bills a payment is applied to
 */
public final class RecordPaymentAddressBinding implements ViewBinding {
    /**
     * Same view that bind was given, cast to LinearLayout only after address_container has been
     * found.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout addressContainer;

    public RecordPaymentAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressContainer) {
        this.rootView = rootView;
        this.addressContainer = addressContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPaymentAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root, not parent, is returned and bound; parent
        // only lends layout params. With attachToParent true, parent must be non-null for addView
        // below.
        View root = inflater.inflate(R.layout.record_payment_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If rootView is not a ViewGroup, findChildViewById finds nothing, even when rootView
            // itself has this id, and address_container is reported.
            id = R.id.address_container;
            LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
            if (addressContainer == null) {
                break missingId;
            }
            // Reached only after the one lookup succeeded; a root that is not a LinearLayout fails
            // here with ClassCastException.
            return new RecordPaymentAddressBinding((LinearLayout) rootView, addressContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
