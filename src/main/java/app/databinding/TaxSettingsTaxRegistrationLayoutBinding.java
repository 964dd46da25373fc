/*
 * Wraps an inflated tax registration layout: two switches, a text input and its label, two nested
 * date-field bindings, a spinner and an inner LinearLayout. All are held in final fields that the
 * constructor sets once. Control runs from inflate, which builds the view tree, into bind, which
 * resolves the eight children in a fixed order. bind builds each included date layout's binding as
 * soon as its view is found. The first child not found stops bind with a NullPointerException
 * naming that id, and no later children are looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_tax_registration_layout.xml.
 */
public final class TaxSettingsTaxRegistrationLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat taxRegisteredSwitch;

    @NonNull
    public final EditText taxRegNoEditText;

    @NonNull
    public final TextView taxRegNoLabelText;

    @NonNull
    public final SwitchCompat internationalTradeSwitch;

    /**
     * This field and taxReturnStartDateLayout are bindings of the same included layout type, told
     * apart only by the ids they were found under.
     */
    @NonNull
    public final TransactionFormDateBinding taxRegisteredDateLayout;

    @NonNull
    public final TransactionFormDateBinding taxReturnStartDateLayout;

    @NonNull
    public final Spinner reportingPeriodSpinner;

    /**
     * An inner container found by id, separate from rootView. Both are LinearLayouts, but only
     * rootView is returned by getRoot.
     */
    @NonNull
    public final LinearLayout taxDetailsLayout;

    public TaxSettingsTaxRegistrationLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat taxRegisteredSwitch, @NonNull EditText taxRegNoEditText, @NonNull TextView taxRegNoLabelText, @NonNull SwitchCompat internationalTradeSwitch, @NonNull TransactionFormDateBinding taxRegisteredDateLayout, @NonNull TransactionFormDateBinding taxReturnStartDateLayout, @NonNull Spinner reportingPeriodSpinner, @NonNull LinearLayout taxDetailsLayout) {
        this.rootView = rootView;
        this.taxRegisteredSwitch = taxRegisteredSwitch;
        this.taxRegNoEditText = taxRegNoEditText;
        this.taxRegNoLabelText = taxRegNoLabelText;
        this.internationalTradeSwitch = internationalTradeSwitch;
        this.taxRegisteredDateLayout = taxRegisteredDateLayout;
        this.taxReturnStartDateLayout = taxReturnStartDateLayout;
        this.reportingPeriodSpinner = reportingPeriodSpinner;
        this.taxDetailsLayout = taxDetailsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsTaxRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsTaxRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true the root is added with addView,
        // so a null parent is then not allowed.
        View root = inflater.inflate(R.layout.tax_settings_tax_registration_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsTaxRegistrationLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code, with id still
        // holding the missing child's id.
        missingId: {
            id = R.id.tax_registered_switch;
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
            id = R.id.international_trade_switch;
            SwitchCompat internationalTradeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (internationalTradeSwitch == null) {
                break missingId;
            }
            id = R.id.tax_registered_date_layout;
            View taxRegisteredDateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxRegisteredDateLayoutView == null) {
                break missingId;
            }
            // Each included view is bound right after it is found, so its binding exists before
            // the remaining children are searched.
            TransactionFormDateBinding taxRegisteredDateLayout = TransactionFormDateBinding.bind(taxRegisteredDateLayoutView);
            id = R.id.tax_return_start_date_layout;
            View taxReturnStartDateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxReturnStartDateLayoutView == null) {
                break missingId;
            }
            TransactionFormDateBinding taxReturnStartDateLayout = TransactionFormDateBinding.bind(taxReturnStartDateLayoutView);
            id = R.id.reporting_period_spinner;
            Spinner reportingPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
            if (reportingPeriodSpinner == null) {
                break missingId;
            }
            id = R.id.tax_details_layout;
            // Searched among the root's descendants like the other children. The root itself is
            // not matched, so this id must belong to a child.
            LinearLayout taxDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxDetailsLayout == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order. Swapping two arguments of the
            // same type, such as the two switches or the two date bindings, would compile but bind
            // the wrong views.
            return new TaxSettingsTaxRegistrationLayoutBinding((LinearLayout) rootView, taxRegisteredSwitch, taxRegNoEditText, taxRegNoLabelText, internationalTradeSwitch, taxRegisteredDateLayout, taxReturnStartDateLayout, reportingPeriodSpinner, taxDetailsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a missing international_trade_switch gives "Missing required view with ID:"
        // followed by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
