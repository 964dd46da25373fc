/*
 * Holds typed references to the root of an inflated tax_mode_chip_layout and to its four required
 * children: two LinearLayout rows, each with a RobotoRegularTextView label. The one-argument
 * inflate passes no parent to the three-argument form, which inflates the tree and passes it to
 * bind. bind looks the children up in a fixed order. It either builds the binding or throws
 * NullPointerException naming the first id it could not find.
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
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/tax_mode_chip_layout.xml.
 */
public final class ContactType implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout taxModeAutomated;

    @NonNull
    public final RobotoRegularTextView taxModeAutomatedText;

    @NonNull
    public final LinearLayout taxModeManual;

    @NonNull
    public final RobotoRegularTextView taxModeManualText;

    public ContactType(@NonNull LinearLayout rootView, @NonNull LinearLayout taxModeAutomated, @NonNull RobotoRegularTextView taxModeAutomatedText, @NonNull LinearLayout taxModeManual, @NonNull RobotoRegularTextView taxModeManualText) {
        this.rootView = rootView;
        this.taxModeAutomated = taxModeAutomated;
        this.taxModeAutomatedText = taxModeAutomatedText;
        this.taxModeManual = taxModeManual;
        this.taxModeManualText = taxModeManualText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ContactType inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactType inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_mode_chip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactType bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id being
        // searched, so the code after the block reports exactly that one. Lookups run in the order
        // written: if tax_mode_automated and tax_mode_manual are both absent, the message names
        // tax_mode_automated.
        missingId: {
            id = R.id.tax_mode_automated;
            LinearLayout taxModeAutomated = ViewBindings.findChildViewById(rootView, id);
            if (taxModeAutomated == null) {
                break missingId;
            }
            id = R.id.tax_mode_automated_text;
            RobotoRegularTextView taxModeAutomatedText = ViewBindings.findChildViewById(rootView, id);
            if (taxModeAutomatedText == null) {
                break missingId;
            }
            id = R.id.tax_mode_manual;
            LinearLayout taxModeManual = ViewBindings.findChildViewById(rootView, id);
            if (taxModeManual == null) {
                break missingId;
            }
            id = R.id.tax_mode_manual_text;
            RobotoRegularTextView taxModeManualText = ViewBindings.findChildViewById(rootView, id);
            if (taxModeManualText == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ContactType((LinearLayout) rootView, taxModeAutomated, taxModeAutomatedText, taxModeManual, taxModeManualText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
