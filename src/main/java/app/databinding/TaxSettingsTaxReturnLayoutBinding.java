/*
 * Wraps an inflated tax return layout holding two checkboxes, two text views, a spinner and a
 * nested date-field binding. inflate creates the tree and hands it to bind. bind finds the six
 * children in a fixed order, binds the included date layout, then calls the constructor. The first
 * absent child ends bind with a NullPointerException naming its id.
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
 * View binding for res/layout/tax_settings_tax_return_layout.xml.
 */
public final class TaxSettingsTaxReturnLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox taxRegistered;

    @NonNull
    public final TextView taxRegNumber;

    @NonNull
    public final Spinner reportingPeriod;

    @NonNull
    public final CheckBox taxBasis;

    @NonNull
    public final TransactionFormDateBinding returnStartDate;

    /**
     * Declared last but assigned first in the constructor. The order of the final-field
     * assignments has no effect, because the constructor sets each one exactly once.
     */
    @NonNull
    public final TextView taxReturnStartMonth;

    public TaxSettingsTaxReturnLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox taxRegistered, @NonNull TextView taxRegNumber, @NonNull Spinner reportingPeriod, @NonNull CheckBox taxBasis, @NonNull TransactionFormDateBinding returnStartDate, @NonNull TextView taxReturnStartMonth) {
        this.taxReturnStartMonth = taxReturnStartMonth;
        this.rootView = rootView;
        this.taxRegistered = taxRegistered;
        this.taxRegNumber = taxRegNumber;
        this.reportingPeriod = reportingPeriod;
        this.taxBasis = taxBasis;
        this.returnStartDate = returnStartDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsTaxReturnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsTaxReturnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done below with addView rather than by the inflater, so the parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tax_settings_tax_return_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsTaxReturnLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids tax_registered, tax_reg_number and return_start_date are also looked up by
            // the tax regime layout binding. Each binding searches only its own root, so it finds
            // the views in its own tree.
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
            id = R.id.reporting_period;
            Spinner reportingPeriod = ViewBindings.findChildViewById(rootView, id);
            if (reportingPeriod == null) {
                break missingId;
            }
            id = R.id.tax_basis;
            CheckBox taxBasis = ViewBindings.findChildViewById(rootView, id);
            if (taxBasis == null) {
                break missingId;
            }
            id = R.id.return_start_date;
            View returnStartDateView = ViewBindings.findChildViewById(rootView, id);
            if (returnStartDateView == null) {
                break missingId;
            }
            TransactionFormDateBinding returnStartDate = TransactionFormDateBinding.bind(returnStartDateView);
            id = R.id.tax_return_start_month;
            TextView taxReturnStartMonth = ViewBindings.findChildViewById(rootView, id);
            if (taxReturnStartMonth == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout here; a root of another type throws
            // ClassCastException even after all children were found.
            return new TaxSettingsTaxReturnLayoutBinding((LinearLayout) rootView, taxRegistered, taxRegNumber, reportingPeriod, taxBasis, returnStartDate, taxReturnStartMonth);
        }
        // id still holds the child that broke the block, for example R.id.tax_basis when the
        // second checkbox is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
