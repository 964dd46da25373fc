/*
 * Wraps the inclusive or exclusive tax preference layout in a view binding. The root is a
 * RadioGroup that holds the two tax radio buttons. inflate inflates detached, attaches by hand if
 * asked, and hands the root to bind. bind resolves the two buttons in order and throws if either
 * is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularRadioButton;

/**
 * View binding for res/layout/transaction_tax_preference.xml.
 */
public final class TransactionTaxPreferenceBinding implements ViewBinding {
    /**
     * The root itself is the RadioGroup, so callers can read or listen for the checked button
     * through getRoot() without a separate field.
     */
    @NonNull
    public final RadioGroup rootView;

    @NonNull
    public final RobotoRegularRadioButton exclusiveTaxButton;

    @NonNull
    public final RobotoRegularRadioButton inclusiveTaxButton;

    public TransactionTaxPreferenceBinding(@NonNull RadioGroup rootView, @NonNull RobotoRegularRadioButton exclusiveTaxButton,
            @NonNull RobotoRegularRadioButton inclusiveTaxButton) {
        this.rootView = rootView;
        this.exclusiveTaxButton = exclusiveTaxButton;
        this.inclusiveTaxButton = inclusiveTaxButton;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionTaxPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that it, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.transaction_tax_preference, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionTaxPreferenceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // exclusive_tax_button is looked up first. If both buttons are missing, the message
            // names exclusive_tax_button.
            id = R.id.exclusive_tax_button;
            RobotoRegularRadioButton exclusiveTaxButton = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveTaxButton == null) {
                break missingId;
            }
            id = R.id.inclusive_tax_button;
            RobotoRegularRadioButton inclusiveTaxButton = ViewBindings.findChildViewById(rootView, id);
            if (inclusiveTaxButton == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a RadioGroup.
            return new TransactionTaxPreferenceBinding((RadioGroup) rootView, exclusiveTaxButton, inclusiveTaxButton);
        }
        // Only reached after a break. id then names the lookup that failed, and getResourceName
        // turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
