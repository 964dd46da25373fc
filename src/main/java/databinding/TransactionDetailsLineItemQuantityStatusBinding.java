/*
 * Gives typed entry points for the line item quantity status layout. inflate and bind both call
 * the data binding library with its default component and cast the binding it creates for this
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
 * Data binding for res/layout/transaction_details_line_item_quantity_status.xml; TransactionDetailsLineItemQuantityStatusBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class TransactionDetailsLineItemQuantityStatusBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observed data objects; the implementation shown passes
     * zero.
     */
    protected TransactionDetailsLineItemQuantityStatusBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionDetailsLineItemQuantityStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout and creates its binding; if attachToRoot is true, root
        // must be non-null.
        return ViewDataBinding.<TransactionDetailsLineItemQuantityStatusBinding>inflateInternal(inflater, R.layout.transaction_details_line_item_quantity_status, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionDetailsLineItemQuantityStatusBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout; the cast relies on the layout id mapping
        // to a subclass of this type.
        return (TransactionDetailsLineItemQuantityStatusBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_details_line_item_quantity_status);
    }
}
