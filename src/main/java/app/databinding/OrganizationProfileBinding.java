/*
 * Binds the organization_profile layout, whose root is a ScrollView rather than a LinearLayout,
 * and exposes sixteen child views as final fields. These are a logo ImageView, name and portal
 * EditTexts, several help and info icons, read-only TextViews for business type, date and address,
 * an address LinearLayout, and a save button and progress bar. Only the three-argument inflate is
 * offered, and it ends in bind, which resolves children in declaration order and throws on the
 * first one absent. The binding holds no listeners or logic, so all behaviour sits with its
 * caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/organization_profile.xml: the organization profile: logo, name, portal name, business type, inventory start date and address, each with its help icon.
 */
public final class OrganizationProfileBinding implements ViewBinding {
    /**
     * Held as a ScrollView so getRoot returns that type; bind casts the passed view to it.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView logoView;

    /**
     * organizationName and portalNameField are EditTexts, so their current text is whatever the
     * user typed, not a value kept by this binding.
     */
    @NonNull
    public final EditText organizationName;

    @NonNull
    public final EditText portalNameField;

    @NonNull
    public final ImageView portalHelpIcon;

    @NonNull
    public final ImageView industryHelpIcon;

    /**
     * businessTypeValue, dateValueText and addressValue are plain TextViews, so these values are
     * shown rather than typed into.
     */
    @NonNull
    public final TextView businessTypeValue;

    /**
     * The six help icons (portal, industry, sunNumber, baseCurrency, inventoryDate, orgAddress)
     * and paymentAddressInfoIcon are all ImageViews, and the binding gives none of them a click
     * action.
     */
    @NonNull
    public final ImageView sunNumberHelpIcon;

    @NonNull
    public final ImageView baseCurrencyHelpIcon;

    @NonNull
    public final ImageView inventoryDateHelpIcon;

    @NonNull
    public final TextView dateValueText;

    @NonNull
    public final ImageView orgAddressHelpIcon;

    @NonNull
    public final ImageView paymentAddressInfoIcon;

    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final TextView addressValue;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Seventeen arguments follow the lookup order of bind. Several neighbours share a type, such
     * as the consecutive help ImageViews, so a swapped argument compiles and stores the wrong icon
     * in a field.
     */
    public OrganizationProfileBinding(@NonNull ScrollView rootView, @NonNull ImageView logoView, @NonNull EditText organizationName, @NonNull EditText portalNameField, @NonNull ImageView portalHelpIcon, @NonNull ImageView industryHelpIcon, @NonNull TextView businessTypeValue, @NonNull ImageView sunNumberHelpIcon, @NonNull ImageView baseCurrencyHelpIcon, @NonNull ImageView inventoryDateHelpIcon, @NonNull TextView dateValueText, @NonNull ImageView orgAddressHelpIcon, @NonNull ImageView paymentAddressInfoIcon, @NonNull LinearLayout addressContainer, @NonNull TextView addressValue, @NonNull Button saveButton, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.organizationName = organizationName;
        this.portalNameField = portalNameField;
        this.portalHelpIcon = portalHelpIcon;
        this.industryHelpIcon = industryHelpIcon;
        this.businessTypeValue = businessTypeValue;
        this.sunNumberHelpIcon = sunNumberHelpIcon;
        this.baseCurrencyHelpIcon = baseCurrencyHelpIcon;
        this.inventoryDateHelpIcon = inventoryDateHelpIcon;
        this.dateValueText = dateValueText;
        this.orgAddressHelpIcon = orgAddressHelpIcon;
        this.paymentAddressInfoIcon = paymentAddressInfoIcon;
        this.addressContainer = addressContainer;
        this.addressValue = addressValue;
        this.saveButton = saveButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static OrganizationProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only supplies layout params; attaching, when requested,
        // happens once through addView and needs parent non-null.
        View root = inflater.inflate(R.layout.organization_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static OrganizationProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so the labeled break leaves id naming the first
        // child not found; if both save_button and progress_bar are absent, save_button is
        // reported.
        missingId: {
            // Lookups search below the ScrollView root, never the root itself.
            id = R.id.logo_view;
            ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }
            id = R.id.organization_name;
            EditText organizationName = ViewBindings.findChildViewById(rootView, id);
            if (organizationName == null) {
                break missingId;
            }
            id = R.id.portal_name_field;
            EditText portalNameField = ViewBindings.findChildViewById(rootView, id);
            if (portalNameField == null) {
                break missingId;
            }
            id = R.id.portal_help_icon;
            ImageView portalHelpIcon = ViewBindings.findChildViewById(rootView, id);
            if (portalHelpIcon == null) {
                break missingId;
            }
            id = R.id.industry_help_icon;
            ImageView industryHelpIcon = ViewBindings.findChildViewById(rootView, id);
            if (industryHelpIcon == null) {
                break missingId;
            }
            id = R.id.business_type_value;
            TextView businessTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (businessTypeValue == null) {
                break missingId;
            }
            id = R.id.sun_number_help_icon;
            ImageView sunNumberHelpIcon = ViewBindings.findChildViewById(rootView, id);
            if (sunNumberHelpIcon == null) {
                break missingId;
            }
            id = R.id.base_currency_help_icon;
            ImageView baseCurrencyHelpIcon = ViewBindings.findChildViewById(rootView, id);
            if (baseCurrencyHelpIcon == null) {
                break missingId;
            }
            id = R.id.inventory_date_help_icon;
            ImageView inventoryDateHelpIcon = ViewBindings.findChildViewById(rootView, id);
            if (inventoryDateHelpIcon == null) {
                break missingId;
            }
            id = R.id.date_value_text;
            TextView dateValueText = ViewBindings.findChildViewById(rootView, id);
            if (dateValueText == null) {
                break missingId;
            }
            id = R.id.org_address_help_icon;
            ImageView orgAddressHelpIcon = ViewBindings.findChildViewById(rootView, id);
            if (orgAddressHelpIcon == null) {
                break missingId;
            }
            id = R.id.payment_address_info_icon;
            ImageView paymentAddressInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentAddressInfoIcon == null) {
                break missingId;
            }
            id = R.id.address_container;
            LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
            if (addressContainer == null) {
                break missingId;
            }
            id = R.id.address_value;
            TextView addressValue = ViewBindings.findChildViewById(rootView, id);
            if (addressValue == null) {
                break missingId;
            }
            // save_button is resolved before progress_bar here, the reverse of their order in
            // OrgAddressSheetBinding; the order only decides which missing id gets reported.
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // A root that is not a ScrollView fails this cast with ClassCastException, even after
            // all sixteen lookups succeeded.
            return new OrganizationProfileBinding((ScrollView) rootView, logoView, organizationName, portalNameField, portalHelpIcon, industryHelpIcon, businessTypeValue, sunNumberHelpIcon, baseCurrencyHelpIcon, inventoryDateHelpIcon, dateValueText, orgAddressHelpIcon, paymentAddressInfoIcon, addressContainer, addressValue, saveButton, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the resource name, so a missing address_value is
        // reported by name rather than by integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
