/*
 * Holds typed references to the views of the tax_settings_uk_vat_layout layout, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root to bind directly. bind
 * resolves each child id below the root in a fixed order and wraps the included sub-layouts in
 * their own binding classes. It then passes everything to the constructor, and if any id is absent
 * it throws instead of returning a partial binding. An instance holds no state beyond its final
 * references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_uk_vat_layout.xml.
 */
public final class TaxSettingsUkVatLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind accepts only a root that is a
     * LinearLayout, because it casts the root to that type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * Binding for an included sub-layout rather than a single widget; firstReturnLayout uses the
     * same TaxSettingsDateFieldLayoutBinding type, and each is bound to its own included view.
     */
    @NonNull
    public final TaxSettingsDateFieldLayoutBinding registrationDateLayout;

    @NonNull
    public final SwitchCompat internationalTradeSwitch;

    @NonNull
    public final TextView internationalTradeHint;

    @NonNull
    public final TaxSettingsDateFieldLayoutBinding firstReturnLayout;

    /**
     * Wraps the view found under scheme_layout; bind builds it from that child view, not from this
     * layout's root.
     */
    @NonNull
    public final TaxSettingsSchemeLayoutBinding schemeLayout;

    @NonNull
    public final TextView registrationNumberLabel;

    @NonNull
    public final LinearLayout ossSection;

    @NonNull
    public final SwitchCompat ossSwitch;

    @NonNull
    public final SwitchCompat registeredSwitch;

    @NonNull
    public final Button detailsButton;

    @NonNull
    public final LinearLayout registrationLayout;

    /**
     * Wraps the included view found under vat_return_layout, so the return fields are reached
     * through this object.
     */
    @NonNull
    public final TaxSettingsVatReturnLayoutBinding vatReturnLayout;

    @NonNull
    public final LinearLayout registrationNumberLayout;

    @NonNull
    public final LinearLayout taxFieldLayout;

    @NonNull
    public final LinearLayout domesticReverseChargeLayout;

    public TaxSettingsUkVatLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TaxSettingsDateFieldLayoutBinding registrationDateLayout, @NonNull SwitchCompat internationalTradeSwitch, @NonNull TextView internationalTradeHint, @NonNull TaxSettingsDateFieldLayoutBinding firstReturnLayout, @NonNull TaxSettingsSchemeLayoutBinding schemeLayout, @NonNull TextView registrationNumberLabel, @NonNull LinearLayout ossSection, @NonNull SwitchCompat ossSwitch, @NonNull SwitchCompat registeredSwitch, @NonNull Button detailsButton, @NonNull LinearLayout registrationLayout, @NonNull TaxSettingsVatReturnLayoutBinding vatReturnLayout, @NonNull LinearLayout registrationNumberLayout, @NonNull LinearLayout taxFieldLayout, @NonNull LinearLayout domesticReverseChargeLayout) {
        this.domesticReverseChargeLayout = domesticReverseChargeLayout;
        this.taxFieldLayout = taxFieldLayout;
        this.registrationNumberLayout = registrationNumberLayout;
        this.vatReturnLayout = vatReturnLayout;
        this.registrationLayout = registrationLayout;
        this.detailsButton = detailsButton;
        this.registeredSwitch = registeredSwitch;
        this.rootView = rootView;
        this.container = container;
        this.registrationDateLayout = registrationDateLayout;
        this.internationalTradeSwitch = internationalTradeSwitch;
        this.internationalTradeHint = internationalTradeHint;
        this.firstReturnLayout = firstReturnLayout;
        this.schemeLayout = schemeLayout;
        this.registrationNumberLabel = registrationNumberLabel;
        this.ossSection = ossSection;
        this.ossSwitch = ossSwitch;
    }

    /**
     * Required by ViewBinding; returns the root captured at construction, which is the view a
     * caller adds to a hierarchy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is not attached and gets no layout params from a container;
     * the caller must add it somewhere itself.
     */
    @NonNull
    public static TaxSettingsUkVatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsUkVatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false, even when attaching. Passing parent still lets
        // the inflater build layout params for the root from that parent's type.
        View root = inflater.inflate(R.layout.tax_settings_uk_vat_layout, parent, false);
        // parent must be non-null whenever attachToParent is true; with a null parent, the addView
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child id is missing, the root has already been added
        // to parent by the time the exception is thrown.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsUkVatLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after any break, it still holds the id whose
        // lookup failed; each step assigns id before searching for that view.
        int id;
        // Each null lookup breaks out of this block, which skips the constructor call and falls
        // through to the error path below; reaching the return means every child was found.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.registration_date_layout;
            View registrationDateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (registrationDateLayoutView == null) {
                break missingId;
            }
            // An included layout is first found as a plain View and only then wrapped. Its own
            // bind runs before the later ids are checked, so a failure there stops this method
            // before any of the lookups that follow.
            TaxSettingsDateFieldLayoutBinding registrationDateLayout = TaxSettingsDateFieldLayoutBinding.bind(registrationDateLayoutView);
            id = R.id.international_trade_switch;
            SwitchCompat internationalTradeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (internationalTradeSwitch == null) {
                break missingId;
            }
            id = R.id.international_trade_hint;
            TextView internationalTradeHint = ViewBindings.findChildViewById(rootView, id);
            if (internationalTradeHint == null) {
                break missingId;
            }
            id = R.id.first_return_layout;
            View firstReturnLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (firstReturnLayoutView == null) {
                break missingId;
            }
            TaxSettingsDateFieldLayoutBinding firstReturnLayout = TaxSettingsDateFieldLayoutBinding.bind(firstReturnLayoutView);
            id = R.id.scheme_layout;
            View schemeLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (schemeLayoutView == null) {
                break missingId;
            }
            TaxSettingsSchemeLayoutBinding schemeLayout = TaxSettingsSchemeLayoutBinding.bind(schemeLayoutView);
            id = R.id.registration_number_label;
            TextView registrationNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberLabel == null) {
                break missingId;
            }
            id = R.id.oss_section;
            LinearLayout ossSection = ViewBindings.findChildViewById(rootView, id);
            if (ossSection == null) {
                break missingId;
            }
            id = R.id.oss_switch;
            SwitchCompat ossSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ossSwitch == null) {
                break missingId;
            }
            id = R.id.registered_switch;
            SwitchCompat registeredSwitch = ViewBindings.findChildViewById(rootView, id);
            if (registeredSwitch == null) {
                break missingId;
            }
            id = R.id.details_button;
            Button detailsButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsButton == null) {
                break missingId;
            }
            id = R.id.registration_layout;
            LinearLayout registrationLayout = ViewBindings.findChildViewById(rootView, id);
            if (registrationLayout == null) {
                break missingId;
            }
            id = R.id.vat_return_layout;
            View vatReturnLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (vatReturnLayoutView == null) {
                break missingId;
            }
            TaxSettingsVatReturnLayoutBinding vatReturnLayout = TaxSettingsVatReturnLayoutBinding.bind(vatReturnLayoutView);
            id = R.id.registration_number_layout;
            LinearLayout registrationNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberLayout == null) {
                break missingId;
            }
            id = R.id.tax_field_layout;
            LinearLayout taxFieldLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxFieldLayout == null) {
                break missingId;
            }
            id = R.id.domestic_reverse_charge_layout;
            LinearLayout domesticReverseChargeLayout = ViewBindings.findChildViewById(rootView, id);
            if (domesticReverseChargeLayout == null) {
                break missingId;
            }
            // The root is cast, not looked up, because findChildViewById searches below the root.
            // A root that is not a LinearLayout throws ClassCastException here, after every child
            // has already been found.
            return new TaxSettingsUkVatLayoutBinding((LinearLayout) rootView, container, registrationDateLayout, internationalTradeSwitch, internationalTradeHint, firstReturnLayout, schemeLayout, registrationNumberLabel, ossSection, ossSwitch, registeredSwitch, detailsButton, registrationLayout, vatReturnLayout, registrationNumberLayout, taxFieldLayout, domesticReverseChargeLayout);
        }
        // Example: if container and registration_date_layout exist but international_trade_switch
        // does not, id still holds R.id.international_trade_switch at the break. The message then
        // ends with a name of the form <package>:id/international_trade_switch. Only the first
        // missing id in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so it reaches whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
