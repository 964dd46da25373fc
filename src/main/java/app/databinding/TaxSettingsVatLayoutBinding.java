/*
 * Holds typed references to every view in tax_settings_vat_layout that bind requires: switches,
 * check boxes, text inputs and labels, five included sub-layouts wrapped in their own bindings,
 * and three children kept as plain View. inflate creates the layout and hands the root to bind.
 * bind resolves each id beneath the root in a fixed order, wraps each included layout as soon as
 * its view is found, and builds the instance only after every lookup succeeds. A single missing id
 * aborts the whole binding with an exception that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_vat_layout.xml.
 */
public final class TaxSettingsVatLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's
     * top element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat taxRegisteredSwitch;

    @NonNull
    public final EditText taxRegNoEditText;

    @NonNull
    public final TextView taxRegNoLabelText;

    /**
     * Binding built from the included view under tax_basis_layout; that sub-layout's children are
     * reached through it, not through fields of this class.
     */
    @NonNull
    public final TaxSettingsTaxBasisLayoutBinding taxBasisLayout;

    /**
     * Separate from flatRateLayout: this is the wrapped binding for flat_rate_scheme_layout, while
     * flatRateLayout is the bare view found under flat_rate_layout.
     */
    @NonNull
    public final TaxSettingsFlatRateSchemeLayoutBinding flatRateSchemeLayout;

    @NonNull
    public final SwitchCompat internationalTradeSwitch;

    @NonNull
    public final SwitchCompat vatMossSwitch;

    @NonNull
    public final SwitchCompat niProtocolSwitch;

    @NonNull
    public final SwitchCompat domesticReverseChargeSwitch;

    @NonNull
    public final EditText eoriNumberEditText;

    /**
     * Wraps the view found under vat_return_layout; it is a different child from returnsLayout,
     * which stays a plain View.
     */
    @NonNull
    public final TaxSettingsVatReturnLayoutBinding vatReturnLayout;

    @NonNull
    public final EditText taxNumberEditText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView registeredLabel;

    @NonNull
    public final TextView registrationNumberLabel;

    @NonNull
    public final EditText registrationNumberInput;

    @NonNull
    public final TextView internationalTradeText;

    @NonNull
    public final TextView tradeNotes;

    /**
     * registrationDate and firstReturnDate share the TransactionFormDateBinding type; each wraps
     * its own included view, found under registration_date and first_return_date.
     */
    @NonNull
    public final TransactionFormDateBinding registrationDate;

    @NonNull
    public final TransactionFormDateBinding firstReturnDate;

    /**
     * A CheckBox under tax_registered, distinct from the SwitchCompat under tax_registered_switch;
     * bind requires both to be present.
     */
    @NonNull
    public final CheckBox taxRegistered;

    @NonNull
    public final TextView taxRegNumber;

    @NonNull
    public final TextView taxRegNumberLabel;

    /**
     * Typed as plain View, so bind checks only that the id exists, not the view's class; callers
     * that need a specific widget must cast it themselves.
     */
    @NonNull
    public final View registrationDetails;

    /**
     * Also a plain View, so any view class under flat_rate_layout satisfies bind.
     */
    @NonNull
    public final View flatRateLayout;

    @NonNull
    public final CheckBox internationalTrade;

    @NonNull
    public final CheckBox vatMoss;

    @NonNull
    public final CheckBox niProtocol;

    @NonNull
    public final CheckBox domesticReverseCharge;

    @NonNull
    public final TextView eoriNumber;

    /**
     * Plain View as well; bind checks only that returns_layout exists.
     */
    @NonNull
    public final View returnsLayout;

    @NonNull
    public final TextView taxNumber;

    /**
     * Looked up last in bind, so it is reported as missing only when every other child was found.
     */
    @NonNull
    public final SwitchCompat registeredSwitch;

    public TaxSettingsVatLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat taxRegisteredSwitch, @NonNull EditText taxRegNoEditText, @NonNull TextView taxRegNoLabelText, @NonNull TaxSettingsTaxBasisLayoutBinding taxBasisLayout, @NonNull TaxSettingsFlatRateSchemeLayoutBinding flatRateSchemeLayout, @NonNull SwitchCompat internationalTradeSwitch, @NonNull SwitchCompat vatMossSwitch, @NonNull SwitchCompat niProtocolSwitch, @NonNull SwitchCompat domesticReverseChargeSwitch, @NonNull EditText eoriNumberEditText, @NonNull TaxSettingsVatReturnLayoutBinding vatReturnLayout, @NonNull EditText taxNumberEditText, @NonNull LinearLayout container, @NonNull TextView registeredLabel, @NonNull TextView registrationNumberLabel, @NonNull EditText registrationNumberInput, @NonNull TextView internationalTradeText, @NonNull TextView tradeNotes, @NonNull TransactionFormDateBinding registrationDate, @NonNull TransactionFormDateBinding firstReturnDate, @NonNull CheckBox taxRegistered, @NonNull TextView taxRegNumber, @NonNull TextView taxRegNumberLabel, @NonNull View registrationDetails, @NonNull View flatRateLayout, @NonNull CheckBox internationalTrade, @NonNull CheckBox vatMoss, @NonNull CheckBox niProtocol, @NonNull CheckBox domesticReverseCharge, @NonNull TextView eoriNumber, @NonNull View returnsLayout, @NonNull TextView taxNumber, @NonNull SwitchCompat registeredSwitch) {
        this.registeredSwitch = registeredSwitch;
        this.rootView = rootView;
        this.taxRegisteredSwitch = taxRegisteredSwitch;
        this.taxRegNoEditText = taxRegNoEditText;
        this.taxRegNoLabelText = taxRegNoLabelText;
        this.taxBasisLayout = taxBasisLayout;
        this.flatRateSchemeLayout = flatRateSchemeLayout;
        this.internationalTradeSwitch = internationalTradeSwitch;
        this.vatMossSwitch = vatMossSwitch;
        this.niProtocolSwitch = niProtocolSwitch;
        this.domesticReverseChargeSwitch = domesticReverseChargeSwitch;
        this.eoriNumberEditText = eoriNumberEditText;
        this.vatReturnLayout = vatReturnLayout;
        this.taxNumberEditText = taxNumberEditText;
        this.container = container;
        this.registeredLabel = registeredLabel;
        this.registrationNumberLabel = registrationNumberLabel;
        this.registrationNumberInput = registrationNumberInput;
        this.internationalTradeText = internationalTradeText;
        this.tradeNotes = tradeNotes;
        this.registrationDate = registrationDate;
        this.firstReturnDate = firstReturnDate;
        this.taxRegistered = taxRegistered;
        this.taxRegNumber = taxRegNumber;
        this.taxRegNumberLabel = taxRegNumberLabel;
        this.registrationDetails = registrationDetails;
        this.flatRateLayout = flatRateLayout;
        this.internationalTrade = internationalTrade;
        this.vatMoss = vatMoss;
        this.niProtocol = niProtocol;
        this.domesticReverseCharge = domesticReverseCharge;
        this.eoriNumber = eoriNumber;
        this.returnsLayout = returnsLayout;
        this.taxNumber = taxNumber;
    }

    /**
     * Returns the root captured at construction, so every call yields the same view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root is left unattached and gets no container-derived layout
     * params.
     */
    @NonNull
    public static TaxSettingsVatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsVatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; passing parent only lets the inflater build layout
        // params suited to that parent.
        View root = inflater.inflate(R.layout.tax_settings_vat_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing child throws while the root is already
        // inside parent.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsVatLayoutBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it holds exactly the id that was not
        // found.
        int id;
        // Every null check breaks out of this block, which skips the constructor and falls through
        // to the error path; control reaches the return only when all lookups succeed.
        missingId: {
            id = R.id.tax_registered_switch;
            // findChildViewById is generic, so the cast to SwitchCompat happens at this
            // assignment; a view of another class under this id throws ClassCastException instead
            // of taking the missing-id path.
            SwitchCompat taxRegisteredSwitch = ViewBindings.findChildViewById(rootView, id);
            if (taxRegisteredSwitch == null) {
                break missingId;
            }
            id = R.id.tax_reg_no_edit_text;
            EditText taxRegNoEditText = ViewBindings.findChildViewById(rootView, id);
            if (taxRegNoEditText == null) {
                break missingId;
            }
            id = R.id.tax_reg_no_label_text;
            TextView taxRegNoLabelText = ViewBindings.findChildViewById(rootView, id);
            if (taxRegNoLabelText == null) {
                break missingId;
            }
            id = R.id.tax_basis_layout;
            View taxBasisLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxBasisLayoutView == null) {
                break missingId;
            }
            // Wrapped as soon as its view is found; the nested bind runs before
            // flat_rate_scheme_layout and every later id are searched, so an exception from it
            // stops the lookups here.
            TaxSettingsTaxBasisLayoutBinding taxBasisLayout = TaxSettingsTaxBasisLayoutBinding.bind(taxBasisLayoutView);
            id = R.id.flat_rate_scheme_layout;
            View flatRateSchemeLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (flatRateSchemeLayoutView == null) {
                break missingId;
            }
            TaxSettingsFlatRateSchemeLayoutBinding flatRateSchemeLayout = TaxSettingsFlatRateSchemeLayoutBinding.bind(flatRateSchemeLayoutView);
            id = R.id.international_trade_switch;
            SwitchCompat internationalTradeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (internationalTradeSwitch == null) {
                break missingId;
            }
            id = R.id.vat_moss_switch;
            SwitchCompat vatMossSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vatMossSwitch == null) {
                break missingId;
            }
            id = R.id.ni_protocol_switch;
            SwitchCompat niProtocolSwitch = ViewBindings.findChildViewById(rootView, id);
            if (niProtocolSwitch == null) {
                break missingId;
            }
            id = R.id.domestic_reverse_charge_switch;
            SwitchCompat domesticReverseChargeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (domesticReverseChargeSwitch == null) {
                break missingId;
            }
            id = R.id.eori_number_edit_text;
            EditText eoriNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (eoriNumberEditText == null) {
                break missingId;
            }
            id = R.id.vat_return_layout;
            View vatReturnLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (vatReturnLayoutView == null) {
                break missingId;
            }
            // Same pattern: the return-layout view is wrapped immediately, before
            // tax_number_edit_text is looked up.
            TaxSettingsVatReturnLayoutBinding vatReturnLayout = TaxSettingsVatReturnLayoutBinding.bind(vatReturnLayoutView);
            id = R.id.tax_number_edit_text;
            EditText taxNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (taxNumberEditText == null) {
                break missingId;
            }
            id = R.id.container;
            // Searched below the root like any other child, so it is a different view from
            // rootView.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.registered_label;
            TextView registeredLabel = ViewBindings.findChildViewById(rootView, id);
            if (registeredLabel == null) {
                break missingId;
            }
            id = R.id.registration_number_label;
            TextView registrationNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberLabel == null) {
                break missingId;
            }
            id = R.id.registration_number_input;
            EditText registrationNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberInput == null) {
                break missingId;
            }
            id = R.id.international_trade_text;
            TextView internationalTradeText = ViewBindings.findChildViewById(rootView, id);
            if (internationalTradeText == null) {
                break missingId;
            }
            id = R.id.trade_notes;
            TextView tradeNotes = ViewBindings.findChildViewById(rootView, id);
            if (tradeNotes == null) {
                break missingId;
            }
            id = R.id.registration_date;
            View registrationDateView = ViewBindings.findChildViewById(rootView, id);
            if (registrationDateView == null) {
                break missingId;
            }
            // Each date sub-layout is wrapped right after its view is found, so anything
            // TransactionFormDateBinding.bind throws for registration_date happens before
            // first_return_date is even looked up.
            TransactionFormDateBinding registrationDate = TransactionFormDateBinding.bind(registrationDateView);
            id = R.id.first_return_date;
            View firstReturnDateView = ViewBindings.findChildViewById(rootView, id);
            if (firstReturnDateView == null) {
                break missingId;
            }
            TransactionFormDateBinding firstReturnDate = TransactionFormDateBinding.bind(firstReturnDateView);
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
            id = R.id.tax_reg_number_label;
            TextView taxRegNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxRegNumberLabel == null) {
                break missingId;
            }
            id = R.id.registration_details;
            // Kept as View with no type-specific cast, so any view class under
            // registration_details passes this check.
            View registrationDetails = ViewBindings.findChildViewById(rootView, id);
            if (registrationDetails == null) {
                break missingId;
            }
            id = R.id.flat_rate_layout;
            View flatRateLayout = ViewBindings.findChildViewById(rootView, id);
            if (flatRateLayout == null) {
                break missingId;
            }
            id = R.id.international_trade;
            CheckBox internationalTrade = ViewBindings.findChildViewById(rootView, id);
            if (internationalTrade == null) {
                break missingId;
            }
            id = R.id.vat_moss;
            CheckBox vatMoss = ViewBindings.findChildViewById(rootView, id);
            if (vatMoss == null) {
                break missingId;
            }
            id = R.id.ni_protocol;
            CheckBox niProtocol = ViewBindings.findChildViewById(rootView, id);
            if (niProtocol == null) {
                break missingId;
            }
            id = R.id.domestic_reverse_charge;
            CheckBox domesticReverseCharge = ViewBindings.findChildViewById(rootView, id);
            if (domesticReverseCharge == null) {
                break missingId;
            }
            id = R.id.eori_number;
            TextView eoriNumber = ViewBindings.findChildViewById(rootView, id);
            if (eoriNumber == null) {
                break missingId;
            }
            id = R.id.returns_layout;
            View returnsLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnsLayout == null) {
                break missingId;
            }
            id = R.id.tax_number;
            TextView taxNumber = ViewBindings.findChildViewById(rootView, id);
            if (taxNumber == null) {
                break missingId;
            }
            id = R.id.registered_switch;
            SwitchCompat registeredSwitch = ViewBindings.findChildViewById(rootView, id);
            if (registeredSwitch == null) {
                break missingId;
            }
            // The root is cast rather than searched for; if it is not a LinearLayout,
            // ClassCastException is thrown here, after all children were found.
            return new TaxSettingsVatLayoutBinding((LinearLayout) rootView, taxRegisteredSwitch, taxRegNoEditText, taxRegNoLabelText, taxBasisLayout, flatRateSchemeLayout, internationalTradeSwitch, vatMossSwitch, niProtocolSwitch, domesticReverseChargeSwitch, eoriNumberEditText, vatReturnLayout, taxNumberEditText, container, registeredLabel, registrationNumberLabel, registrationNumberInput, internationalTradeText, tradeNotes, registrationDate, firstReturnDate, taxRegistered, taxRegNumber, taxRegNumberLabel, registrationDetails, flatRateLayout, internationalTrade, vatMoss, niProtocol, domesticReverseCharge, eoriNumber, returnsLayout, taxNumber, registeredSwitch);
        }
        // Example: if every id through eori_number is present but returns_layout is absent, id
        // holds R.id.returns_layout at the break. The message then ends with a name of the form
        // <package>:id/returns_layout, and taxNumber and registeredSwitch are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so it propagates to whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
