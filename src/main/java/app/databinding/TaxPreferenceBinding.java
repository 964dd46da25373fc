/*
 * Binds a layout holding three SwitchCompat toggles under a LinearLayout root. The one-argument
 * inflate forwards to the three-argument one, which inflates the root and hands it to bind. bind
 * looks up the switches in a fixed order and stops at the first one it cannot find, reporting it
 * by resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_preference.xml.
 */
public final class TaxPreferenceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat purchaseReverseChargeSwitch;

    @NonNull
    public final SwitchCompat taxOverridePreferenceSwitch;

    @NonNull
    public final SwitchCompat purchaseTaxOverridePreferenceSwitch;

    public TaxPreferenceBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat purchaseReverseChargeSwitch, @NonNull SwitchCompat taxOverridePreferenceSwitch, @NonNull SwitchCompat purchaseTaxOverridePreferenceSwitch) {
        this.rootView = rootView;
        this.purchaseReverseChargeSwitch = purchaseReverseChargeSwitch;
        this.taxOverridePreferenceSwitch = taxOverridePreferenceSwitch;
        this.purchaseTaxOverridePreferenceSwitch = purchaseTaxOverridePreferenceSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means no layout params are generated for the root from the
        // layout's root attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and calling addView separately keeps the returned root equal to
        // this layout's view; with attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.tax_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxPreferenceBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups share one exit: each sets id first, so a break carries exactly the id
        // of the switch that was missing.
        missingId: {
            id = R.id.purchase_reverse_charge_switch;
            SwitchCompat purchaseReverseChargeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (purchaseReverseChargeSwitch == null) {
                break missingId;
            }
            id = R.id.tax_override_preference_switch;
            SwitchCompat taxOverridePreferenceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (taxOverridePreferenceSwitch == null) {
                break missingId;
            }
            // The lookups run in field order. For example, if the first two switches exist but
            // purchase_tax_override_preference_switch does not, id is
            // R.id.purchase_tax_override_preference_switch when the block is left.
            id = R.id.purchase_tax_override_preference_switch;
            SwitchCompat purchaseTaxOverridePreferenceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTaxOverridePreferenceSwitch == null) {
                break missingId;
            }
            // All three switches were found; casting the root assumes the layout's top element is
            // a LinearLayout.
            return new TaxPreferenceBinding((LinearLayout) rootView, purchaseReverseChargeSwitch, taxOverridePreferenceSwitch, purchaseTaxOverridePreferenceSwitch);
        }
        // getResourceName yields a "package:type/entry" string, which becomes the tail of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
