/*
 * Holds typed references to the views of the tax_settings_gst_return_layout resource: a switch, a
 * text field, a spinner, two radio buttons and one nested TransactionFormDateBinding. inflate
 * creates the tree and always ends in bind. bind resolves the six child ids in order and builds
 * the instance only once all of them are found; otherwise it throws with the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_gst_return_layout.xml.
 */
public final class TaxSettingsGstReturnLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat taxRegisteredSwitch;

    @NonNull
    public final EditText taxRegNoEditText;

    @NonNull
    public final Spinner reportingPeriodSpinner;

    @NonNull
    public final RadioButton cashBasisRadio;

    @NonNull
    public final RadioButton accrualBasisRadio;

    /**
     * A nested binding rather than a widget, created from the view with id
     * tax_return_start_date_layout.
     */
    @NonNull
    public final TransactionFormDateBinding taxReturnStartDateLayout;

    /**
     * Takes the views as they are, with no null checks; bind is what ensures each one exists.
     */
    public TaxSettingsGstReturnLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat taxRegisteredSwitch, @NonNull EditText taxRegNoEditText, @NonNull Spinner reportingPeriodSpinner, @NonNull RadioButton cashBasisRadio, @NonNull RadioButton accrualBasisRadio, @NonNull TransactionFormDateBinding taxReturnStartDateLayout) {
        this.rootView = rootView;
        this.taxRegisteredSwitch = taxRegisteredSwitch;
        this.taxRegNoEditText = taxRegNoEditText;
        this.reportingPeriodSpinner = reportingPeriodSpinner;
        this.cashBasisRadio = cashBasisRadio;
        this.accrualBasisRadio = accrualBasisRadio;
        this.taxReturnStartDateLayout = taxReturnStartDateLayout;
    }

    /**
     * Returns the same LinearLayout that bind received and cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsGstReturnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static TaxSettingsGstReturnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params here; it is attached separately so bind always
        // runs on the inflated root itself.
        View root = inflater.inflate(R.layout.tax_settings_gst_return_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsGstReturnLayoutBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the failure path can name it.
        int id;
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
            id = R.id.reporting_period_spinner;
            Spinner reportingPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
            if (reportingPeriodSpinner == null) {
                break missingId;
            }
            // cash_basis_radio is checked before accrual_basis_radio, so if both are absent, the
            // error names cash_basis_radio.
            id = R.id.cash_basis_radio;
            RadioButton cashBasisRadio = ViewBindings.findChildViewById(rootView, id);
            if (cashBasisRadio == null) {
                break missingId;
            }
            id = R.id.accrual_basis_radio;
            RadioButton accrualBasisRadio = ViewBindings.findChildViewById(rootView, id);
            if (accrualBasisRadio == null) {
                break missingId;
            }
            id = R.id.tax_return_start_date_layout;
            View taxReturnStartDateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxReturnStartDateLayoutView == null) {
                break missingId;
            }
            // This nested bind runs last, after every plain view is found, and anything it throws
            // propagates unchanged.
            TransactionFormDateBinding taxReturnStartDateLayout = TransactionFormDateBinding.bind(taxReturnStartDateLayoutView);
            // Throws ClassCastException if rootView is not a LinearLayout.
            return new TaxSettingsGstReturnLayoutBinding((LinearLayout) rootView, taxRegisteredSwitch, taxRegNoEditText, reportingPeriodSpinner, cashBasisRadio, accrualBasisRadio, taxReturnStartDateLayout);
        }
        // Reached only by a break; getResourceName gives a name of the form "<package>:id/<entry>"
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
