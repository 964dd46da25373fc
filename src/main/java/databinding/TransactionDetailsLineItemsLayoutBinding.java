/*
 * Gives typed entry points for the transaction line items layout. All inflate and bind calls go
 * through the data binding library with its default component and are cast to this type.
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
 * Data binding for res/layout/transaction_details_line_items_layout.xml; TransactionDetailsLineItemsLayoutBindingImpl binds it. It is included in the other-details
 * layout, whose binding adopts it as a contained binding; callers reach its root through getRoot().
 */
public abstract class TransactionDetailsLineItemsLayoutBinding extends ViewDataBinding {

    /**
     * The implementation shown passes zero here, since it observes no data objects.
     */
    protected TransactionDetailsLineItemsLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionDetailsLineItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionDetailsLineItemsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout and creates its binding; a true attachToRoot requires a
        // non-null root.
        return ViewDataBinding.<TransactionDetailsLineItemsLayoutBinding>inflateInternal(inflater, R.layout.transaction_details_line_items_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionDetailsLineItemsLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout; the cast relies on the layout id mapping
        // to a subclass of this type.
        return (TransactionDetailsLineItemsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_details_line_items_layout);
    }
}
