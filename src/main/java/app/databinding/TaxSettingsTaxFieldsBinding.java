/*
 * Binds tax_settings_tax_fields, exposing one included flat-rate section, four LinearLayout
 * containers and three ImageViews under a LinearLayout root. bind resolves the flat_rate_section
 * include first and wraps it with TaxSettingsFlatRateSectionBinding.bind. It then finds the seven
 * plain views in a fixed order and constructs the binding only after every lookup succeeds. Both
 * inflate overloads build the tree and end in the same bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_tax_fields.xml.
 */
public final class TaxSettingsTaxFieldsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for flat_rate_section. Its own children come from
     * TaxSettingsFlatRateSectionBinding.bind, not from lookups in this class.
     */
    @NonNull
    public final TaxSettingsFlatRateSectionBinding flatRateSection;

    /**
     * taxRegistrationLayout, taxEnabledLayout, notGermanyLayout and salesTaxContainer are held as
     * containers only. Their contents are not bound here.
     */
    @NonNull
    public final LinearLayout taxRegistrationLayout;

    @NonNull
    public final LinearLayout taxEnabledLayout;

    @NonNull
    public final LinearLayout notGermanyLayout;

    /**
     * The three ImageViews are bound as found, with no listeners or content set here.
     */
    @NonNull
    public final ImageView germanyTaxNumberHint;

    @NonNull
    public final ImageView eoriNumberHint;

    @NonNull
    public final ImageView vatNumberInfoIcon;

    @NonNull
    public final LinearLayout salesTaxContainer;

    public TaxSettingsTaxFieldsBinding(@NonNull LinearLayout rootView, @NonNull TaxSettingsFlatRateSectionBinding flatRateSection, @NonNull LinearLayout taxRegistrationLayout, @NonNull LinearLayout taxEnabledLayout, @NonNull LinearLayout notGermanyLayout, @NonNull ImageView germanyTaxNumberHint, @NonNull ImageView eoriNumberHint, @NonNull ImageView vatNumberInfoIcon, @NonNull LinearLayout salesTaxContainer) {
        // Fields are assigned in a different order from the parameters. Each final field is set
        // exactly once from its matching argument, so the order has no effect.
        this.salesTaxContainer = salesTaxContainer;
        this.vatNumberInfoIcon = vatNumberInfoIcon;
        this.eoriNumberHint = eoriNumberHint;
        this.germanyTaxNumberHint = germanyTaxNumberHint;
        this.rootView = rootView;
        this.flatRateSection = flatRateSection;
        this.taxRegistrationLayout = taxRegistrationLayout;
        this.taxEnabledLayout = taxEnabledLayout;
        this.notGermanyLayout = notGermanyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsTaxFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsTaxFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so the layout root is returned. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.tax_settings_tax_fields, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsTaxFieldsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is flat_rate_section, tax_registration_layout, tax_enabled_layout,
        // not_germany_layout, germany_tax_number_hint, eori_number_hint, vat_number_info_icon,
        // sales_tax_container, and the first absent one ends the search. For example, if
        // eori_number_hint is missing, id holds R.id.eori_number_hint and neither
        // vat_number_info_icon nor sales_tax_container is checked.
        missingId: {
            id = R.id.flat_rate_section;
            View flatRateSectionView = ViewBindings.findChildViewById(rootView, id);
            if (flatRateSectionView == null) {
                break missingId;
            }
            // An exception from the nested bind propagates here, before any of the seven plain
            // views is searched.
            TaxSettingsFlatRateSectionBinding flatRateSection = TaxSettingsFlatRateSectionBinding.bind(flatRateSectionView);
            id = R.id.tax_registration_layout;
            LinearLayout taxRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxRegistrationLayout == null) {
                break missingId;
            }
            id = R.id.tax_enabled_layout;
            LinearLayout taxEnabledLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxEnabledLayout == null) {
                break missingId;
            }
            id = R.id.not_germany_layout;
            LinearLayout notGermanyLayout = ViewBindings.findChildViewById(rootView, id);
            if (notGermanyLayout == null) {
                break missingId;
            }
            id = R.id.germany_tax_number_hint;
            ImageView germanyTaxNumberHint = ViewBindings.findChildViewById(rootView, id);
            if (germanyTaxNumberHint == null) {
                break missingId;
            }
            id = R.id.eori_number_hint;
            ImageView eoriNumberHint = ViewBindings.findChildViewById(rootView, id);
            if (eoriNumberHint == null) {
                break missingId;
            }
            id = R.id.vat_number_info_icon;
            ImageView vatNumberInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (vatNumberInfoIcon == null) {
                break missingId;
            }
            id = R.id.sales_tax_container;
            LinearLayout salesTaxContainer = ViewBindings.findChildViewById(rootView, id);
            if (salesTaxContainer == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; any other type throws ClassCastException.
            return new TaxSettingsTaxFieldsBinding((LinearLayout) rootView, flatRateSection, taxRegistrationLayout, taxEnabledLayout, notGermanyLayout, germanyTaxNumberHint, eoriNumberHint, vatNumberInfoIcon, salesTaxContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
