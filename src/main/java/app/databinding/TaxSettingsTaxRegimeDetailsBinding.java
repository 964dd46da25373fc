/*
 * Wraps an inflated tax regime details layout: a checkbox, two text inputs, a spinner and a nested
 * date-field binding. Each is held in a final field that the constructor sets once. inflate
 * inflates the layout and passes the root to bind. bind looks the children up in a fixed order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_tax_regime_details.xml.
 */
public final class TaxSettingsTaxRegimeDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox taxRegimeRegistered;

    @NonNull
    public final EditText registrationNumberInput;

    @NonNull
    public final EditText legalNameInput;

    /**
     * Holds the included date layout's own binding rather than a view; it is built from the child
     * with id registered_on_date.
     */
    @NonNull
    public final TransactionFormDateBinding registeredOnDate;

    @NonNull
    public final Spinner taxRegimeSpinner;

    public TaxSettingsTaxRegimeDetailsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox taxRegimeRegistered, @NonNull EditText registrationNumberInput, @NonNull EditText legalNameInput, @NonNull TransactionFormDateBinding registeredOnDate, @NonNull Spinner taxRegimeSpinner) {
        this.rootView = rootView;
        this.taxRegimeRegistered = taxRegimeRegistered;
        this.registrationNumberInput = registrationNumberInput;
        this.legalNameInput = legalNameInput;
        this.registeredOnDate = registeredOnDate;
        this.taxRegimeSpinner = taxRegimeSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsTaxRegimeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsTaxRegimeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The addView call below does the
        // attaching, so parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.tax_settings_tax_regime_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsTaxRegimeDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and id is reassigned before each one. On a break, id
        // names exactly the child that was missing, and the children already found are discarded.
        missingId: {
            id = R.id.tax_regime_registered;
            CheckBox taxRegimeRegistered = ViewBindings.findChildViewById(rootView, id);
            if (taxRegimeRegistered == null) {
                break missingId;
            }
            id = R.id.registration_number_input;
            EditText registrationNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberInput == null) {
                break missingId;
            }
            id = R.id.legal_name_input;
            EditText legalNameInput = ViewBindings.findChildViewById(rootView, id);
            if (legalNameInput == null) {
                break missingId;
            }
            id = R.id.registered_on_date;
            View registeredOnDateView = ViewBindings.findChildViewById(rootView, id);
            if (registeredOnDateView == null) {
                break missingId;
            }
            // The included view is bound here, before the spinner is looked up, so the spinner is
            // checked only after this call returns.
            TransactionFormDateBinding registeredOnDate = TransactionFormDateBinding.bind(registeredOnDateView);
            id = R.id.tax_regime_spinner;
            Spinner taxRegimeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxRegimeSpinner == null) {
                break missingId;
            }
            return new TaxSettingsTaxRegimeDetailsBinding((LinearLayout) rootView, taxRegimeRegistered, registrationNumberInput, legalNameInput, registeredOnDate, taxRegimeSpinner);
        }
        // Converts the numeric id into its resource name, of the form package:id/name, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
