/*
 * Binds a settings screen made of paired text views and container layouts plus two toolbar
 * bindings, all under a LinearLayout root. inflate produces the root and calls bind, which checks
 * twelve plain views and one included toolbar by id in a fixed order. If all thirteen are present,
 * bind passes them to the constructor. The constructor stores them and then separately looks up a
 * second toolbar through findViewById on the root. A failed check throws a NullPointerException
 * naming the absent id, and the constructor's own lookup sits outside that check.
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
 * View binding for res/layout/tax_prefs.xml.
 */
public final class TaxPrefsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView defaultTaxPreference;

    @NonNull
    public final LinearLayout defaultTaxPreferenceLayout;

    @NonNull
    public final RobotoRegularTextView pmsTaxPreferences;

    @NonNull
    public final LinearLayout pmsTaxPreferencesGroup;

    @NonNull
    public final RobotoRegularTextView taxAuthorities;

    @NonNull
    public final LinearLayout taxAuthoritiesLayout;

    @NonNull
    public final RobotoRegularTextView taxExemptions;

    @NonNull
    public final LinearLayout taxExemptionsLayout;

    @NonNull
    public final RobotoRegularTextView taxRates;

    @NonNull
    public final LinearLayout taxRatesLayout;

    @NonNull
    public final RobotoRegularTextView taxSettings;

    @NonNull
    public final LinearLayout taxSettingsGroup;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Takes the thirteen children that bind has already verified; the fourteenth field, toolbar,
     * is not a parameter and is derived from rootView.
     */
    public TaxPrefsBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView defaultTaxPreference, @NonNull LinearLayout defaultTaxPreferenceLayout, @NonNull RobotoRegularTextView pmsTaxPreferences, @NonNull LinearLayout pmsTaxPreferencesGroup, @NonNull RobotoRegularTextView taxAuthorities, @NonNull LinearLayout taxAuthoritiesLayout, @NonNull RobotoRegularTextView taxExemptions, @NonNull LinearLayout taxExemptionsLayout, @NonNull RobotoRegularTextView taxRates, @NonNull LinearLayout taxRatesLayout, @NonNull RobotoRegularTextView taxSettings, @NonNull LinearLayout taxSettingsGroup, @NonNull ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.defaultTaxPreference = defaultTaxPreference;
        this.defaultTaxPreferenceLayout = defaultTaxPreferenceLayout;
        this.pmsTaxPreferences = pmsTaxPreferences;
        this.pmsTaxPreferencesGroup = pmsTaxPreferencesGroup;
        this.taxAuthorities = taxAuthorities;
        this.taxAuthoritiesLayout = taxAuthoritiesLayout;
        this.taxExemptions = taxExemptions;
        this.taxExemptionsLayout = taxExemptionsLayout;
        this.taxRates = taxRates;
        this.taxRatesLayout = taxRatesLayout;
        this.taxSettings = taxSettings;
        this.taxSettingsGroup = taxSettingsGroup;
        this.toolbarBinding = toolbarBinding;
        // Unlike every other child, this toolbar is looked up with findViewById inside the
        // constructor instead of being checked in bind. It therefore comes from R.id.toolbar,
        // while toolbarBinding comes from R.id.toolbar_binding, and whatever ToolbarBinding.bind
        // does with a missing view decides the outcome. This line also runs when the public
        // constructor is called directly.
        this.toolbar = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxPrefsBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and false, so the root is neither attached nor given layout
        // params from the layout's root attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the returned root is this layout's own view; attaching is
        // done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.tax_prefs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxPrefsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes id before searching, so a break anywhere in the block leaves id set
        // to the view that was missing.
        missingId: {
            // Checks run in constructor order, each text view before its layout. For example, if
            // the first five views exist but tax_authorities_layout does not, the block exits with
            // id equal to R.id.tax_authorities_layout, and later views are never searched.
            id = R.id.default_tax_preference;
            RobotoRegularTextView defaultTaxPreference = ViewBindings.findChildViewById(rootView, id);
            if (defaultTaxPreference == null) {
                break missingId;
            }
            id = R.id.default_tax_preference_layout;
            LinearLayout defaultTaxPreferenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (defaultTaxPreferenceLayout == null) {
                break missingId;
            }
            id = R.id.pms_tax_preferences;
            RobotoRegularTextView pmsTaxPreferences = ViewBindings.findChildViewById(rootView, id);
            if (pmsTaxPreferences == null) {
                break missingId;
            }
            id = R.id.pms_tax_preferences_group;
            LinearLayout pmsTaxPreferencesGroup = ViewBindings.findChildViewById(rootView, id);
            if (pmsTaxPreferencesGroup == null) {
                break missingId;
            }
            id = R.id.tax_authorities;
            RobotoRegularTextView taxAuthorities = ViewBindings.findChildViewById(rootView, id);
            if (taxAuthorities == null) {
                break missingId;
            }
            id = R.id.tax_authorities_layout;
            LinearLayout taxAuthoritiesLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxAuthoritiesLayout == null) {
                break missingId;
            }
            id = R.id.tax_exemptions;
            RobotoRegularTextView taxExemptions = ViewBindings.findChildViewById(rootView, id);
            if (taxExemptions == null) {
                break missingId;
            }
            id = R.id.tax_exemptions_layout;
            LinearLayout taxExemptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxExemptionsLayout == null) {
                break missingId;
            }
            id = R.id.tax_rates;
            RobotoRegularTextView taxRates = ViewBindings.findChildViewById(rootView, id);
            if (taxRates == null) {
                break missingId;
            }
            id = R.id.tax_rates_layout;
            LinearLayout taxRatesLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxRatesLayout == null) {
                break missingId;
            }
            id = R.id.tax_settings;
            RobotoRegularTextView taxSettings = ViewBindings.findChildViewById(rootView, id);
            if (taxSettings == null) {
                break missingId;
            }
            id = R.id.tax_settings_group;
            LinearLayout taxSettingsGroup = ViewBindings.findChildViewById(rootView, id);
            if (taxSettingsGroup == null) {
                break missingId;
            }
            // The included toolbar is found as a plain View because it is wrapped by its own
            // binding class rather than stored directly.
            id = R.id.toolbar_binding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs before the root cast, so an exception from that nested bind
            // propagates out of this one unchanged.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);
            // Reached only when all thirteen lookups succeeded; the root must be a LinearLayout,
            // or the cast throws ClassCastException.
            return new TaxPrefsBinding((LinearLayout) rootView, defaultTaxPreference, defaultTaxPreferenceLayout, pmsTaxPreferences, pmsTaxPreferencesGroup, taxAuthorities, taxAuthoritiesLayout, taxExemptions, taxExemptionsLayout, taxRates, taxRatesLayout, taxSettings, taxSettingsGroup, toolbarBinding);
        }
        // Converts the leftover id into its "package:type/entry" name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
