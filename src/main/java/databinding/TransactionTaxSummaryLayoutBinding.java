/*
 * Abstract base for the tax summary layout binding, adding no fields over ViewDataBinding. The
 * factories funnel into two library calls. Both inflate forms end in inflateInternal with the
 * default component for this layout, and bind looks the binding up from an existing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/transaction_tax_summary_layout.xml; TransactionTaxSummaryLayoutBindingImpl binds it. It is included in the other-details
 * layout, whose binding adopts it as a contained binding; callers reach its root through getRoot().
 */
public abstract class TransactionTaxSummaryLayoutBinding extends ViewDataBinding {

    /**
     * Passes localFieldCount up unchanged; TransactionTaxSummaryLayoutBindingImpl supplies 0.
     */
    protected TransactionTaxSummaryLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionTaxSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the new view is returned unattached and gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionTaxSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and returns the binding typed as this base.
        return ViewDataBinding.<TransactionTaxSummaryLayoutBinding>inflateInternal(inflater, R.layout.transaction_tax_summary_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionTaxSummaryLayoutBinding bind(@NonNull View view) {
        // Returns the binding attached to a view of this layout, cast to the base type.
        return (TransactionTaxSummaryLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_tax_summary_layout);
    }
}
