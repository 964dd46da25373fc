/*
 * Wraps the VAT return settings layout: two spinners for the reporting period and the stagger
 * group, plus an included date row exposed through its own TransactionFormDateBinding. Inflate
 * creates the view tree and hands its root to bind, which resolves the children in layout order
 * and builds the binding only when all three are present. The nested date binding is built from
 * the included row's root, so that row's own children go through TransactionFormDateBinding.bind
 * before this binding exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_vat_return_layout.xml.
 */
public final class TaxSettingsVatReturnLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Spinner reportingPeriodSpinner;

    /**
     * Holds the included row's binding rather than a view; its root is the view with id
     * tax_return_start_date_layout.
     */
    @NonNull
    public final TransactionFormDateBinding taxReturnStartDateLayout;

    @NonNull
    public final Spinner staggerGroupSpinner;

    public TaxSettingsVatReturnLayoutBinding(@NonNull LinearLayout rootView, @NonNull Spinner reportingPeriodSpinner, @NonNull TransactionFormDateBinding taxReturnStartDateLayout, @NonNull Spinner staggerGroupSpinner) {
        this.rootView = rootView;
        this.reportingPeriodSpinner = reportingPeriodSpinner;
        this.taxReturnStartDateLayout = taxReturnStartDateLayout;
        this.staggerGroupSpinner = staggerGroupSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsVatReturnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; a true attachToParent needs a non-null parent
        // for the addView below.
        View root = inflater.inflate(R.layout.tax_settings_vat_return_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsVatReturnLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.reporting_period_spinner;
            Spinner reportingPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
            if (reportingPeriodSpinner == null) {
                break missingId;
            }
            // The include's id sits on the included layout's root, so this finds that root, which
            // is then bound as a separate layout.
            id = R.id.tax_return_start_date_layout;
            View taxReturnStartDateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxReturnStartDateLayoutView == null) {
                break missingId;
            }
            // Runs before the stagger group lookup, so any failure inside the nested bind surfaces
            // before stagger_group_spinner is ever checked.
            TransactionFormDateBinding taxReturnStartDateLayout = TransactionFormDateBinding.bind(taxReturnStartDateLayoutView);
            id = R.id.stagger_group_spinner;
            Spinner staggerGroupSpinner = ViewBindings.findChildViewById(rootView, id);
            if (staggerGroupSpinner == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout.
            return new TaxSettingsVatReturnLayoutBinding((LinearLayout) rootView, reportingPeriodSpinner, taxReturnStartDateLayout, staggerGroupSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
