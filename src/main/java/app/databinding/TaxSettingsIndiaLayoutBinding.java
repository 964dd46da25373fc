/*
 * Maps the tax_settings_india_layout resource to typed fields: four switches, two spinners, nine
 * LinearLayout sections including container, and a nested TransactionFormDateBinding for
 * registration_date. inflate produces the tree and passes its root to bind. bind resolves the 16
 * child ids in a fixed order, fails on the first one missing, and otherwise passes all of them to
 * the constructor. The ids container, registration_date and registered_switch are also looked up
 * by TaxSettingsMexicoLayoutBinding; because a resource id has one value across the app, each
 * search is limited to the root passed to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_india_layout.xml.
 */
public final class TaxSettingsIndiaLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * Nested binding made from the view with id registration_date; the included layout's fields
     * are reached through it.
     */
    @NonNull
    public final TransactionFormDateBinding registrationDate;

    @NonNull
    public final SwitchCompat registeredSwitch;

    @NonNull
    public final SwitchCompat digitalServicesSwitch;

    @NonNull
    public final SwitchCompat tradeSwitch;

    @NonNull
    public final SwitchCompat schemeSwitch;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final LinearLayout serviceLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout registrationDetailsLayout;

    @NonNull
    public final LinearLayout compositionSchemeLayout;

    @NonNull
    public final LinearLayout gstOnlineFilingLayout;

    @NonNull
    public final LinearLayout taxFieldLayout;

    @NonNull
    public final LinearLayout inventoryOptionsLayout;

    @NonNull
    public final Spinner accountSpinner;

    @NonNull
    public final Spinner reportingPeriodSpinner;

    /**
     * Stores the references without checking them; only bind confirms that each view exists.
     */
    public TaxSettingsIndiaLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TransactionFormDateBinding registrationDate, @NonNull SwitchCompat registeredSwitch, @NonNull SwitchCompat digitalServicesSwitch, @NonNull SwitchCompat tradeSwitch, @NonNull SwitchCompat schemeSwitch, @NonNull LinearLayout accountLayout, @NonNull LinearLayout serviceLayout, @NonNull LinearLayout infoLayout, @NonNull LinearLayout registrationDetailsLayout, @NonNull LinearLayout compositionSchemeLayout, @NonNull LinearLayout gstOnlineFilingLayout, @NonNull LinearLayout taxFieldLayout, @NonNull LinearLayout inventoryOptionsLayout, @NonNull Spinner accountSpinner, @NonNull Spinner reportingPeriodSpinner) {
        this.reportingPeriodSpinner = reportingPeriodSpinner;
        this.accountSpinner = accountSpinner;
        this.inventoryOptionsLayout = inventoryOptionsLayout;
        this.taxFieldLayout = taxFieldLayout;
        this.gstOnlineFilingLayout = gstOnlineFilingLayout;
        this.compositionSchemeLayout = compositionSchemeLayout;
        this.registrationDetailsLayout = registrationDetailsLayout;
        this.infoLayout = infoLayout;
        this.serviceLayout = serviceLayout;
        this.accountLayout = accountLayout;
        this.schemeSwitch = schemeSwitch;
        this.tradeSwitch = tradeSwitch;
        this.digitalServicesSwitch = digitalServicesSwitch;
        this.registeredSwitch = registeredSwitch;
        this.rootView = rootView;
        this.container = container;
        this.registrationDate = registrationDate;
    }

    /**
     * Returns the root with its concrete LinearLayout type, narrowing the View declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the returned root is detached and its layout params are not resolved
     * against any container.
     */
    @NonNull
    public static TaxSettingsIndiaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static TaxSettingsIndiaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_settings_india_layout, parent, false);
        if (attachToParent) {
            // Attachment happens before binding, so a failing bind leaves the view inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsIndiaLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it identifies the missing view.
        int id;
        missingId: {
            // container is searched for first, so if it is missing, it is the id reported even
            // when other views are absent too.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.registration_date;
            View registrationDateView = ViewBindings.findChildViewById(rootView, id);
            if (registrationDateView == null) {
                break missingId;
            }
            // The nested bind runs before registered_switch is looked up, so an exception from it
            // ends the method before the remaining ids are checked.
            TransactionFormDateBinding registrationDate = TransactionFormDateBinding.bind(registrationDateView);
            id = R.id.registered_switch;
            SwitchCompat registeredSwitch = ViewBindings.findChildViewById(rootView, id);
            if (registeredSwitch == null) {
                break missingId;
            }
            id = R.id.digital_services_switch;
            SwitchCompat digitalServicesSwitch = ViewBindings.findChildViewById(rootView, id);
            if (digitalServicesSwitch == null) {
                break missingId;
            }
            id = R.id.trade_switch;
            SwitchCompat tradeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tradeSwitch == null) {
                break missingId;
            }
            id = R.id.scheme_switch;
            SwitchCompat schemeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (schemeSwitch == null) {
                break missingId;
            }
            id = R.id.account_layout;
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }
            id = R.id.service_layout;
            LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceLayout == null) {
                break missingId;
            }
            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.registration_details_layout;
            LinearLayout registrationDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (registrationDetailsLayout == null) {
                break missingId;
            }
            id = R.id.composition_scheme_layout;
            LinearLayout compositionSchemeLayout = ViewBindings.findChildViewById(rootView, id);
            if (compositionSchemeLayout == null) {
                break missingId;
            }
            id = R.id.gst_online_filing_layout;
            LinearLayout gstOnlineFilingLayout = ViewBindings.findChildViewById(rootView, id);
            if (gstOnlineFilingLayout == null) {
                break missingId;
            }
            id = R.id.tax_field_layout;
            LinearLayout taxFieldLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxFieldLayout == null) {
                break missingId;
            }
            id = R.id.inventory_options_layout;
            LinearLayout inventoryOptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (inventoryOptionsLayout == null) {
                break missingId;
            }
            // The two spinners come last; a missing account_spinner is reported only if all the
            // LinearLayout sections were found.
            id = R.id.account_spinner;
            Spinner accountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (accountSpinner == null) {
                break missingId;
            }
            id = R.id.reporting_period_spinner;
            Spinner reportingPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
            if (reportingPeriodSpinner == null) {
                break missingId;
            }
            // Fails with ClassCastException if the given root is not a LinearLayout, after all
            // children are found.
            return new TaxSettingsIndiaLayoutBinding((LinearLayout) rootView, container, registrationDate, registeredSwitch, digitalServicesSwitch, tradeSwitch, schemeSwitch, accountLayout, serviceLayout, infoLayout, registrationDetailsLayout, compositionSchemeLayout, gstOnlineFilingLayout, taxFieldLayout, inventoryOptionsLayout, accountSpinner, reportingPeriodSpinner);
        }
        // getResourceName turns the saved int into a name of the form "<package>:id/<entry>", for
        // example the entry trade_switch when that switch is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never see an instance with fields left
        // unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
