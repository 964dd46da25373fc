/*
 * Wraps the discount toggle row around its one required child, the switch; the root is itself the
 * discount container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/transaction_discount_toggle.xml.
 */
public final class TransactionDiscountToggleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout discountContainer;

    @NonNull
    public final SwitchCompat discountToggle;

    /**
     * When built by bind, rootView and discountContainer receive the same LinearLayout.
     */
    public TransactionDiscountToggleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout discountContainer,
            @NonNull SwitchCompat discountToggle) {
        this.rootView = rootView;
        this.discountContainer = discountContainer;
        this.discountToggle = discountToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionDiscountToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind runs on the detached root; attachToParent true
        // with a null parent then fails on addView.
        View root = inflater.inflate(R.layout.transaction_discount_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionDiscountToggleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The switch is the only child looked up, so its id is the only one a failure can
            // report.
            id = R.id.discount_toggle;
            SwitchCompat discountToggle = ViewBindings.findChildViewById(rootView, id);
            if (discountToggle == null) {
                break missingId;
            }
            // The root doubles as the container; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout discountContainer = (LinearLayout) rootView;
            return new TransactionDiscountToggleBinding(discountContainer, discountContainer, discountToggle);
        }
        // id still holds the id that failed, which getResourceName turns into a package:type/name
        // string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
