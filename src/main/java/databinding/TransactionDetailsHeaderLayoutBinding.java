/*
 * Gives typed entry points for the transaction details header layout. inflate and bind both go
 * through the data binding library with its default component and cast the binding the library
 * creates for this layout id to this type.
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
 * Data binding for res/layout/transaction_details_header_layout.xml; TransactionDetailsHeaderLayoutBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class TransactionDetailsHeaderLayoutBinding extends ViewDataBinding {

    /**
     * Subclasses pass how many data objects they observe; the implementation shown here passes
     * zero.
     */
    protected TransactionDetailsHeaderLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionDetailsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout id and creates its binding; attachToRoot is handled by
        // the inflater, so root must be non-null when it is true.
        return ViewDataBinding.<TransactionDetailsHeaderLayoutBinding>inflateInternal(inflater, R.layout.transaction_details_header_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionDetailsHeaderLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout; the cast assumes the library maps this
        // layout id to a subclass of this type.
        return (TransactionDetailsHeaderLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_details_header_layout);
    }
}
