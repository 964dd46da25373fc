/*
 * Binds the views of the tax_settings_gst_layout resource to typed final fields, so callers reach
 * each switch, text field, spinner, radio control and nested date layout without doing their own
 * id lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * every required child by id in a fixed order and hands them all to the constructor. The first id
 * that is not found stops the lookups with an exception naming it. Three fields are
 * TransactionFormDateBinding instances built from included views rather than plain widgets, and no
 * field is reassigned, so one instance stays tied to one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_gst_layout.xml.
 */
public final class TaxSettingsGstLayoutBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts whatever view it is given to this type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat taxRegisteredSwitch;

    @NonNull
    public final SwitchCompat vatMossSwitch;

    @NonNull
    public final EditText taxRegNoEditText;

    @NonNull
    public final SwitchCompat compositionSchemeSwitch;

    @NonNull
    public final SwitchCompat overseasTradeSwitch;

    @NonNull
    public final SwitchCompat salesReverseChargeSwitch;

    @NonNull
    public final EditText gstnUserNameEditText;

    @NonNull
    public final Spinner overseasAccountSpinner;

    /**
     * Not a widget but a nested binding, built by passing the view with id
     * tax_registered_date_layout to TransactionFormDateBinding.bind; that included layout's own
     * children are reached through it.
     */
    @NonNull
    public final TransactionFormDateBinding taxRegisteredDateLayout;

    @NonNull
    public final TextView taxReturnStartDateText;

    @NonNull
    public final Spinner reportingPeriodSpinner;

    @NonNull
    public final RadioButton onePercentRadio;

    @NonNull
    public final RadioButton twoPercentRadio;

    @NonNull
    public final RadioButton fivePercentRadio;

    @NonNull
    public final RadioButton sixPercentRadio;

    /**
     * Nested binding created the same way, from the view with id return_start_date.
     */
    @NonNull
    public final TransactionFormDateBinding returnStartDate;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView registrationNumberLabel;

    @NonNull
    public final LinearLayout registrationNumberLayout;

    @NonNull
    public final CheckBox taxRegistered;

    @NonNull
    public final TextView taxRegNumber;

    @NonNull
    public final CheckBox vatMoss;

    @NonNull
    public final CheckBox salesReverseCharge;

    /**
     * Nested binding created from the view with id registered_date.
     */
    @NonNull
    public final TransactionFormDateBinding registeredDate;

    @NonNull
    public final TextView gstnUserName;

    @NonNull
    public final Spinner reportingPeriod;

    @NonNull
    public final CheckBox compositionScheme;

    @NonNull
    public final CheckBox overseasTrading;

    @NonNull
    public final Spinner overseasAccount;

    @NonNull
    public final RadioGroup compositionPercentage;

    /**
     * Found under its own id, registered_switch, which is separate from tax_registered_switch, so
     * the layout must contain both; it is the last id bind checks.
     */
    @NonNull
    public final SwitchCompat registeredSwitch;

    public TaxSettingsGstLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat taxRegisteredSwitch, @NonNull SwitchCompat vatMossSwitch, @NonNull EditText taxRegNoEditText, @NonNull SwitchCompat compositionSchemeSwitch, @NonNull SwitchCompat overseasTradeSwitch, @NonNull SwitchCompat salesReverseChargeSwitch, @NonNull EditText gstnUserNameEditText, @NonNull Spinner overseasAccountSpinner, @NonNull TransactionFormDateBinding taxRegisteredDateLayout, @NonNull TextView taxReturnStartDateText, @NonNull Spinner reportingPeriodSpinner, @NonNull RadioButton onePercentRadio, @NonNull RadioButton twoPercentRadio, @NonNull RadioButton fivePercentRadio, @NonNull RadioButton sixPercentRadio, @NonNull TransactionFormDateBinding returnStartDate, @NonNull LinearLayout container, @NonNull TextView registrationNumberLabel, @NonNull LinearLayout registrationNumberLayout, @NonNull CheckBox taxRegistered, @NonNull TextView taxRegNumber, @NonNull CheckBox vatMoss, @NonNull CheckBox salesReverseCharge, @NonNull TransactionFormDateBinding registeredDate, @NonNull TextView gstnUserName, @NonNull Spinner reportingPeriod, @NonNull CheckBox compositionScheme, @NonNull CheckBox overseasTrading, @NonNull Spinner overseasAccount, @NonNull RadioGroup compositionPercentage, @NonNull SwitchCompat registeredSwitch) {
        this.registeredSwitch = registeredSwitch;
        this.rootView = rootView;
        this.taxRegisteredSwitch = taxRegisteredSwitch;
        this.vatMossSwitch = vatMossSwitch;
        this.taxRegNoEditText = taxRegNoEditText;
        this.compositionSchemeSwitch = compositionSchemeSwitch;
        this.overseasTradeSwitch = overseasTradeSwitch;
        this.salesReverseChargeSwitch = salesReverseChargeSwitch;
        this.gstnUserNameEditText = gstnUserNameEditText;
        this.overseasAccountSpinner = overseasAccountSpinner;
        this.taxRegisteredDateLayout = taxRegisteredDateLayout;
        this.taxReturnStartDateText = taxReturnStartDateText;
        this.reportingPeriodSpinner = reportingPeriodSpinner;
        this.onePercentRadio = onePercentRadio;
        this.twoPercentRadio = twoPercentRadio;
        this.fivePercentRadio = fivePercentRadio;
        this.sixPercentRadio = sixPercentRadio;
        this.returnStartDate = returnStartDate;
        this.container = container;
        this.registrationNumberLabel = registrationNumberLabel;
        this.registrationNumberLayout = registrationNumberLayout;
        this.taxRegistered = taxRegistered;
        this.taxRegNumber = taxRegNumber;
        this.vatMoss = vatMoss;
        this.salesReverseCharge = salesReverseCharge;
        this.registeredDate = registeredDate;
        this.gstnUserName = gstnUserName;
        this.reportingPeriod = reportingPeriod;
        this.compositionScheme = compositionScheme;
        this.overseasTrading = overseasTrading;
        this.overseasAccount = overseasAccount;
        this.compositionPercentage = compositionPercentage;
    }

    /**
     * Narrows the View return type declared by ViewBinding to LinearLayout, so callers can use the
     * root as a LinearLayout without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflater has no parent to build layout params from, and the
     * returned root is detached until the caller adds it somewhere.
     */
    @NonNull
    public static TaxSettingsGstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws NullPointerException.
     */
    @NonNull
    public static TaxSettingsGstLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can resolve layout params, and attaching
        // is left to the explicit addView below, so both paths end in the same bind call.
        View root = inflater.inflate(R.layout.tax_settings_gst_layout, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if bind throws, the view stays in parent
            // even though no binding is returned.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsGstLayoutBinding bind(@NonNull View rootView) {
        // Always holds the id most recently tried, so after a break it names the view that was not
        // found.
        int id;
        // The return at the end of this block is the only way out that succeeds; every break skips
        // straight to the exception below.
        missingId: {
            // The lookup order decides which id is reported: if both tax_registered_switch and
            // container are missing, only tax_registered_switch is named, because it is checked
            // first and the search stops there.
            id = R.id.tax_registered_switch;
            SwitchCompat taxRegisteredSwitch = ViewBindings.findChildViewById(rootView, id);
            if (taxRegisteredSwitch == null) {
                break missingId;
            }
            id = R.id.vat_moss_switch;
            SwitchCompat vatMossSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vatMossSwitch == null) {
                break missingId;
            }
            id = R.id.tax_reg_no_edit_text;
            EditText taxRegNoEditText = ViewBindings.findChildViewById(rootView, id);
            if (taxRegNoEditText == null) {
                break missingId;
            }
            id = R.id.composition_scheme_switch;
            SwitchCompat compositionSchemeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (compositionSchemeSwitch == null) {
                break missingId;
            }
            id = R.id.overseas_trade_switch;
            SwitchCompat overseasTradeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (overseasTradeSwitch == null) {
                break missingId;
            }
            id = R.id.sales_reverse_charge_switch;
            SwitchCompat salesReverseChargeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (salesReverseChargeSwitch == null) {
                break missingId;
            }
            id = R.id.gstn_user_name_edit_text;
            EditText gstnUserNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (gstnUserNameEditText == null) {
                break missingId;
            }
            id = R.id.overseas_account_spinner;
            Spinner overseasAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (overseasAccountSpinner == null) {
                break missingId;
            }
            id = R.id.tax_registered_date_layout;
            View taxRegisteredDateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxRegisteredDateLayoutView == null) {
                break missingId;
            }
            // Anything this call throws propagates at once, before any later id such as
            // tax_return_start_date_text is looked up.
            TransactionFormDateBinding taxRegisteredDateLayout = TransactionFormDateBinding.bind(taxRegisteredDateLayoutView);
            id = R.id.tax_return_start_date_text;
            TextView taxReturnStartDateText = ViewBindings.findChildViewById(rootView, id);
            if (taxReturnStartDateText == null) {
                break missingId;
            }
            id = R.id.reporting_period_spinner;
            Spinner reportingPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
            if (reportingPeriodSpinner == null) {
                break missingId;
            }
            id = R.id.one_percent_radio;
            RadioButton onePercentRadio = ViewBindings.findChildViewById(rootView, id);
            if (onePercentRadio == null) {
                break missingId;
            }
            id = R.id.two_percent_radio;
            RadioButton twoPercentRadio = ViewBindings.findChildViewById(rootView, id);
            if (twoPercentRadio == null) {
                break missingId;
            }
            id = R.id.five_percent_radio;
            RadioButton fivePercentRadio = ViewBindings.findChildViewById(rootView, id);
            if (fivePercentRadio == null) {
                break missingId;
            }
            id = R.id.six_percent_radio;
            RadioButton sixPercentRadio = ViewBindings.findChildViewById(rootView, id);
            if (sixPercentRadio == null) {
                break missingId;
            }
            id = R.id.return_start_date;
            View returnStartDateView = ViewBindings.findChildViewById(rootView, id);
            if (returnStartDateView == null) {
                break missingId;
            }
            // Second nested binding; it is built at this point in the sequence, before container
            // is searched for.
            TransactionFormDateBinding returnStartDate = TransactionFormDateBinding.bind(returnStartDateView);
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.registration_number_label;
            TextView registrationNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberLabel == null) {
                break missingId;
            }
            id = R.id.registration_number_layout;
            LinearLayout registrationNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberLayout == null) {
                break missingId;
            }
            id = R.id.tax_registered;
            CheckBox taxRegistered = ViewBindings.findChildViewById(rootView, id);
            if (taxRegistered == null) {
                break missingId;
            }
            id = R.id.tax_reg_number;
            TextView taxRegNumber = ViewBindings.findChildViewById(rootView, id);
            if (taxRegNumber == null) {
                break missingId;
            }
            id = R.id.vat_moss;
            CheckBox vatMoss = ViewBindings.findChildViewById(rootView, id);
            if (vatMoss == null) {
                break missingId;
            }
            id = R.id.sales_reverse_charge;
            CheckBox salesReverseCharge = ViewBindings.findChildViewById(rootView, id);
            if (salesReverseCharge == null) {
                break missingId;
            }
            id = R.id.registered_date;
            View registeredDateView = ViewBindings.findChildViewById(rootView, id);
            if (registeredDateView == null) {
                break missingId;
            }
            // Third nested binding, created before gstn_user_name is checked.
            TransactionFormDateBinding registeredDate = TransactionFormDateBinding.bind(registeredDateView);
            id = R.id.gstn_user_name;
            TextView gstnUserName = ViewBindings.findChildViewById(rootView, id);
            if (gstnUserName == null) {
                break missingId;
            }
            id = R.id.reporting_period;
            Spinner reportingPeriod = ViewBindings.findChildViewById(rootView, id);
            if (reportingPeriod == null) {
                break missingId;
            }
            id = R.id.composition_scheme;
            CheckBox compositionScheme = ViewBindings.findChildViewById(rootView, id);
            if (compositionScheme == null) {
                break missingId;
            }
            id = R.id.overseas_trading;
            CheckBox overseasTrading = ViewBindings.findChildViewById(rootView, id);
            if (overseasTrading == null) {
                break missingId;
            }
            id = R.id.overseas_account;
            Spinner overseasAccount = ViewBindings.findChildViewById(rootView, id);
            if (overseasAccount == null) {
                break missingId;
            }
            id = R.id.composition_percentage;
            RadioGroup compositionPercentage = ViewBindings.findChildViewById(rootView, id);
            if (compositionPercentage == null) {
                break missingId;
            }
            id = R.id.registered_switch;
            SwitchCompat registeredSwitch = ViewBindings.findChildViewById(rootView, id);
            if (registeredSwitch == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a LinearLayout; that
            // happens only after all 31 children have been found.
            return new TaxSettingsGstLayoutBinding((LinearLayout) rootView, taxRegisteredSwitch, vatMossSwitch, taxRegNoEditText, compositionSchemeSwitch, overseasTradeSwitch, salesReverseChargeSwitch, gstnUserNameEditText, overseasAccountSpinner, taxRegisteredDateLayout, taxReturnStartDateText, reportingPeriodSpinner, onePercentRadio, twoPercentRadio, fivePercentRadio, sixPercentRadio, returnStartDate, container, registrationNumberLabel, registrationNumberLayout, taxRegistered, taxRegNumber, vatMoss, salesReverseCharge, registeredDate, gstnUserName, reportingPeriod, compositionScheme, overseasTrading, overseasAccount, compositionPercentage, registeredSwitch);
        }
        // For example, a break after vat_moss_switch leaves id holding R.id.vat_moss_switch, and
        // getResourceName turns it into the form "<package>:id/vat_moss_switch" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means a caller never receives a binding with
        // some fields unfilled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
