/*
 * Binds tax_settings_period_layout, whose LinearLayout root contains two included date sections,
 * period_start_date and period_end_date. bind finds each included view and passes it to
 * TransactionFormDateBinding.bind, so callers reach the date widgets through two nested bindings
 * of the same type. inflate creates the tree and routes it through the same bind, so both entry
 * paths build the nested bindings identically.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_period_layout.xml.
 */
public final class TaxSettingsPeriodLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TransactionFormDateBinding periodStartDate;

    @NonNull
    public final TransactionFormDateBinding periodEndDate;

    public TaxSettingsPeriodLayoutBinding(@NonNull LinearLayout rootView, @NonNull TransactionFormDateBinding periodStartDate, @NonNull TransactionFormDateBinding periodEndDate) {
        this.rootView = rootView;
        this.periodStartDate = periodStartDate;
        this.periodEndDate = periodEndDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsPeriodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsPeriodLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so the returned view is the layout root. attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.tax_settings_period_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsPeriodLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The start date is looked up and bound before the end date is searched. If the start-date
        // view is missing, id still holds R.id.period_start_date and period_end_date is never
        // checked.
        missingId: {
            id = R.id.period_start_date;
            View periodStartDateView = ViewBindings.findChildViewById(rootView, id);
            if (periodStartDateView == null) {
                break missingId;
            }
            // Any exception thrown inside the nested bind propagates from here, before
            // period_end_date is looked up.
            TransactionFormDateBinding periodStartDate = TransactionFormDateBinding.bind(periodStartDateView);
            id = R.id.period_end_date;
            View periodEndDateView = ViewBindings.findChildViewById(rootView, id);
            if (periodEndDateView == null) {
                break missingId;
            }
            TransactionFormDateBinding periodEndDate = TransactionFormDateBinding.bind(periodEndDateView);
            // The cast requires the root to be a LinearLayout; otherwise ClassCastException is
            // thrown.
            return new TaxSettingsPeriodLayoutBinding((LinearLayout) rootView, periodStartDate, periodEndDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
