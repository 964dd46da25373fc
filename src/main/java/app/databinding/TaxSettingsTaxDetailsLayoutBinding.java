/*
 * Binds tax_settings_tax_details_layout, a LinearLayout root that holds three included sections:
 * filing_layout, effective_date_layout and tracking_layout. bind finds each section in that order
 * and immediately hands it to the bind of its own binding class. The result is a tree of bindings
 * that callers walk through filingLayout, effectiveDateLayout and trackingLayout. Both inflate
 * overloads go through this bind, and no binding is returned unless all three sections were found.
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
 * View binding for res/layout/tax_settings_tax_details_layout.xml.
 */
public final class TaxSettingsTaxDetailsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the filing_layout include. Its child views are resolved by
     * TaxSettingsFilingLayoutBinding.bind.
     */
    @NonNull
    public final TaxSettingsFilingLayoutBinding filingLayout;

    @NonNull
    public final TaxSettingsEffectiveDateLayoutBinding effectiveDateLayout;

    @NonNull
    public final TaxSettingsTrackingLayoutBinding trackingLayout;

    public TaxSettingsTaxDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TaxSettingsFilingLayoutBinding filingLayout, @NonNull TaxSettingsEffectiveDateLayoutBinding effectiveDateLayout, @NonNull TaxSettingsTrackingLayoutBinding trackingLayout) {
        this.rootView = rootView;
        this.filingLayout = filingLayout;
        this.effectiveDateLayout = effectiveDateLayout;
        this.trackingLayout = trackingLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsTaxDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsTaxDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so the layout root is returned. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.tax_settings_tax_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsTaxDetailsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each section is found and bound before the next id is assigned. So a missing
        // tracking_layout is reported only after the filing and effective-date nested binds have
        // run. A failure in an earlier nested bind stops the chain before later sections are
        // searched.
        missingId: {
            id = R.id.filing_layout;
            View filingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (filingLayoutView == null) {
                break missingId;
            }
            TaxSettingsFilingLayoutBinding filingLayout = TaxSettingsFilingLayoutBinding.bind(filingLayoutView);
            id = R.id.effective_date_layout;
            View effectiveDateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (effectiveDateLayoutView == null) {
                break missingId;
            }
            TaxSettingsEffectiveDateLayoutBinding effectiveDateLayout = TaxSettingsEffectiveDateLayoutBinding.bind(effectiveDateLayoutView);
            id = R.id.tracking_layout;
            View trackingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (trackingLayoutView == null) {
                break missingId;
            }
            TaxSettingsTrackingLayoutBinding trackingLayout = TaxSettingsTrackingLayoutBinding.bind(trackingLayoutView);
            // The cast requires a LinearLayout root; any other type throws ClassCastException.
            return new TaxSettingsTaxDetailsLayoutBinding((LinearLayout) rootView, filingLayout, effectiveDateLayout, trackingLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
