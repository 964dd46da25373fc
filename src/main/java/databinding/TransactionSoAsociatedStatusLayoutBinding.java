/*
 * Abstract base for the so_asociated_status layout binding. It adds no fields and only passes its
 * constructor arguments up. Its static inflate and bind use the default binding component and this
 * layout's id, so the object returned is the binding class the library maps to that layout.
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
 * Data binding for res/layout/transaction_so_asociated_status_layout.xml; TransactionSoAsociatedStatusLayoutBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class TransactionSoAsociatedStatusLayoutBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observed fields the subclass tracks;
     * TransactionSoAsociatedStatusLayoutBindingImpl passes 0.
     */
    protected TransactionSoAsociatedStatusLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionSoAsociatedStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component and returns the resulting binding, typed as this
        // base.
        return ViewDataBinding.<TransactionSoAsociatedStatusLayoutBinding>inflateInternal(inflater, R.layout.transaction_so_asociated_status_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionSoAsociatedStatusLayoutBinding bind(@NonNull View view) {
        // Casts the binding found for the view to this base type.
        return (TransactionSoAsociatedStatusLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_so_asociated_status_layout);
    }
}
