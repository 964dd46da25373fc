/*
 * Gives typed entry points for the transaction details line item layout. inflate and bind both
 * call the data binding library with its default component and cast the binding returned for this
 * layout id to this type.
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
 * Data binding for res/layout/transaction_details_line_item.xml; TransactionDetailsLineItemBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class TransactionDetailsLineItemBinding extends ViewDataBinding {

    /**
     * The concrete subclass shown passes zero here because it observes no data objects.
     */
    protected TransactionDetailsLineItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionDetailsLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout and builds its binding; a true attachToRoot requires a
        // non-null root.
        return ViewDataBinding.<TransactionDetailsLineItemBinding>inflateInternal(inflater, R.layout.transaction_details_line_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionDetailsLineItemBinding bind(@NonNull View view) {
        // Works on a view already inflated from this layout; the cast expects the library to map
        // the layout id to a subclass of this type.
        return (TransactionDetailsLineItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_details_line_item);
    }
}
