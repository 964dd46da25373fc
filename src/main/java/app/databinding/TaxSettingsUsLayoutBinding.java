/*
 * Holds typed references to the five LinearLayout sections of tax_settings_us_layout. An instance
 * is created either by inflating the layout through inflate or by wrapping an existing root with
 * bind. bind looks up each id under the root in turn, hands the results to the constructor, and
 * throws on the first id it cannot find. No included sub-layouts are wrapped here, so every field
 * is a plain view.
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
 * View binding for res/layout/tax_settings_us_layout.xml.
 */
public final class TaxSettingsUsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout stateTaxLayout;

    @NonNull
    public final LinearLayout taxRatesLayout;

    @NonNull
    public final LinearLayout federalTaxLayout;

    @NonNull
    public final LinearLayout stateTaxRatesLayout;

    public TaxSettingsUsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull LinearLayout stateTaxLayout, @NonNull LinearLayout taxRatesLayout, @NonNull LinearLayout federalTaxLayout, @NonNull LinearLayout stateTaxRatesLayout) {
        this.stateTaxRatesLayout = stateTaxRatesLayout;
        this.federalTaxLayout = federalTaxLayout;
        this.taxRatesLayout = taxRatesLayout;
        this.stateTaxLayout = stateTaxLayout;
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsUsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view itself. parent only supplies layout params,
        // and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tax_settings_us_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsUsLayoutBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the missing view.
        int id;
        // A null lookup breaks out of this block and skips the return; the error path below then
        // uses the id left in id.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.state_tax_layout;
            LinearLayout stateTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateTaxLayout == null) {
                break missingId;
            }
            id = R.id.tax_rates_layout;
            LinearLayout taxRatesLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxRatesLayout == null) {
                break missingId;
            }
            id = R.id.federal_tax_layout;
            LinearLayout federalTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (federalTaxLayout == null) {
                break missingId;
            }
            id = R.id.state_tax_rates_layout;
            LinearLayout stateTaxRatesLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateTaxRatesLayout == null) {
                break missingId;
            }
            // Reached only if all five lookups succeed; the cast requires the root itself to be a
            // LinearLayout.
            return new TaxSettingsUsLayoutBinding((LinearLayout) rootView, container, stateTaxLayout, taxRatesLayout, federalTaxLayout, stateTaxRatesLayout);
        }
        // Example: if state_tax_layout is absent, the second lookup breaks with id set to
        // R.id.state_tax_layout, and tax_rates_layout and the later ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
