/*
 * Binds the GCC VAT form, a LinearLayout root holding checkboxes, registration-number text views,
 * two nested date-field bindings and a reporting-period spinner. inflate creates the root
 * detached, attaches it on request, then calls bind. bind resolves the seven children in order,
 * and builds each nested date binding right after its view is found. The first missing view ends
 * the lookup with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_gcc_vat_layout.xml.
 */
public final class TaxSettingsGccVatLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox taxRegistered;

    /**
     * Holds the registration number; its caption is the separate taxRegNumberLabel view.
     */
    @NonNull
    public final TextView taxRegNumber;

    @NonNull
    public final TextView taxRegNumberLabel;

    @NonNull
    public final CheckBox internationalTrade;

    /**
     * Nested binding made from the registered_date child by TransactionFormDateBinding.bind.
     */
    @NonNull
    public final TransactionFormDateBinding registeredDate;

    /**
     * Second nested date binding, built the same way from return_start_date.
     */
    @NonNull
    public final TransactionFormDateBinding returnStartDate;

    @NonNull
    public final Spinner reportingPeriod;

    public TaxSettingsGccVatLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox taxRegistered, @NonNull TextView taxRegNumber, @NonNull TextView taxRegNumberLabel, @NonNull CheckBox internationalTrade, @NonNull TransactionFormDateBinding registeredDate, @NonNull TransactionFormDateBinding returnStartDate, @NonNull Spinner reportingPeriod) {
        this.rootView = rootView;
        this.taxRegistered = taxRegistered;
        this.taxRegNumber = taxRegNumber;
        this.taxRegNumberLabel = taxRegNumberLabel;
        this.internationalTrade = internationalTrade;
        this.registeredDate = registeredDate;
        this.returnStartDate = returnStartDate;
        this.reportingPeriod = reportingPeriod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsGccVatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsGccVatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params; addView performs any
        // attaching.
        View root = inflater.inflate(R.layout.tax_settings_gcc_vat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsGccVatLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order: tax_registered, tax_reg_number, tax_reg_number_label,
            // international_trade, registered_date, return_start_date, reporting_period. Each id
            // assignment comes before its lookup, so the exception names whichever view was
            // missing first.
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
            id = R.id.international_trade;
            CheckBox internationalTrade = ViewBindings.findChildViewById(rootView, id);
            if (internationalTrade == null) {
                break missingId;
            }
            id = R.id.registered_date;
            View registeredDateView = ViewBindings.findChildViewById(rootView, id);
            if (registeredDateView == null) {
                break missingId;
            }
            // The nested bind for registered_date runs before return_start_date is looked up. If
            // return_start_date is missing, this binding has already been built and is simply
            // dropped when the exception is thrown.
            TransactionFormDateBinding registeredDate = TransactionFormDateBinding.bind(registeredDateView);
            id = R.id.return_start_date;
            View returnStartDateView = ViewBindings.findChildViewById(rootView, id);
            if (returnStartDateView == null) {
                break missingId;
            }
            TransactionFormDateBinding returnStartDate = TransactionFormDateBinding.bind(returnStartDateView);
            id = R.id.reporting_period;
            // Assigning to Spinner casts the generic result, so another widget type under
            // reporting_period throws ClassCastException rather than reaching the null check.
            Spinner reportingPeriod = ViewBindings.findChildViewById(rootView, id);
            if (reportingPeriod == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded, so both nested bindings and every
            // view field are non-null.
            return new TaxSettingsGccVatLayoutBinding((LinearLayout) rootView, taxRegistered, taxRegNumber, taxRegNumberLabel, internationalTrade, registeredDate, returnStartDate, reportingPeriod);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
