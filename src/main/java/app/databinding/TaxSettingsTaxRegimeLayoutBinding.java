/*
 * Wraps an inflated tax regime layout with a registration checkbox, three text views, a spinner
 * and a nested date-field binding. inflate creates the view tree and passes it to bind, and bind
 * can also take a root inflated elsewhere. bind resolves the six children in a fixed order and
 * binds the included date layout partway through. It throws on the first absent child, so a
 * binding returned by bind has every child found.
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
 * View binding for res/layout/tax_settings_tax_regime_layout.xml.
 */
public final class TaxSettingsTaxRegimeLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox taxRegistered;

    @NonNull
    public final TextView taxRegNumber;

    @NonNull
    public final TextView legalName;

    /**
     * This label is looked up separately from taxRegNumber under its own id, tax_reg_number_label,
     * so both views must exist in the layout.
     */
    @NonNull
    public final TextView taxRegNumberLabel;

    /**
     * Binding of the included layout found under return_start_date. The tax return layout binding
     * looks up the same id name, but each lookup here searches only this root's descendants.
     */
    @NonNull
    public final TransactionFormDateBinding returnStartDate;

    @NonNull
    public final Spinner taxRegime;

    public TaxSettingsTaxRegimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox taxRegistered, @NonNull TextView taxRegNumber, @NonNull TextView legalName, @NonNull TextView taxRegNumberLabel, @NonNull TransactionFormDateBinding returnStartDate, @NonNull Spinner taxRegime) {
        this.rootView = rootView;
        this.taxRegistered = taxRegistered;
        this.taxRegNumber = taxRegNumber;
        this.legalName = legalName;
        this.taxRegNumberLabel = taxRegNumberLabel;
        this.returnStartDate = returnStartDate;
        this.taxRegime = taxRegime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsTaxRegimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsTaxRegimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the parent only supplies layout params. addView below
        // attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.tax_settings_tax_regime_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsTaxRegimeLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigning id before each lookup keeps it pointing at the current child, so a break
            // leaves the missing child's id for the error below.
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
            id = R.id.legal_name;
            TextView legalName = ViewBindings.findChildViewById(rootView, id);
            if (legalName == null) {
                break missingId;
            }
            id = R.id.tax_reg_number_label;
            TextView taxRegNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxRegNumberLabel == null) {
                break missingId;
            }
            id = R.id.return_start_date;
            View returnStartDateView = ViewBindings.findChildViewById(rootView, id);
            if (returnStartDateView == null) {
                break missingId;
            }
            TransactionFormDateBinding returnStartDate = TransactionFormDateBinding.bind(returnStartDateView);
            id = R.id.tax_regime;
            Spinner taxRegime = ViewBindings.findChildViewById(rootView, id);
            if (taxRegime == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new TaxSettingsTaxRegimeLayoutBinding((LinearLayout) rootView, taxRegistered, taxRegNumber, legalName, taxRegNumberLabel, returnStartDate, taxRegime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying the resource name; for example, the name
        // ends in id/legal_name when that text view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
