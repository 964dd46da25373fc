/*
 * Creates and attaches the binding for the recurring-date layout of a transaction. A fresh tree
 * goes through inflateInternal; an existing view goes through ViewDataBinding.bind. Both use this
 * layout id and the default component, so the two paths give the same kind of binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/transaction_recurring_date_layout.xml; TransactionRecurringDateLayoutBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class TransactionRecurringDateLayoutBinding extends ViewDataBinding {

    /**
     * The subclass supplies localFieldCount. ViewDataBinding keeps that many slots for observed
     * fields.
     */
    protected TransactionRecurringDateLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionRecurringDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is given and attachToRoot is false, the root's layout parameters still shape the
        // inflated view, but the view is not added to it.
        return ViewDataBinding.<TransactionRecurringDateLayoutBinding>inflateInternal(inflater, R.layout.transaction_recurring_date_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view inflated from transaction_recurring_date_layout.
     */
    public static TransactionRecurringDateLayoutBinding bind(@NonNull View view) {
        return (TransactionRecurringDateLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_recurring_date_layout);
    }
}
