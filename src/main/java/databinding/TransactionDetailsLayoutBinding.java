/*
 * Gives typed entry points for the transaction details layout. inflate and bind both call the data
 * binding library with its default component and cast the binding it returns for this layout id to
 * this type.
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
 * Data binding for res/layout/transaction_details_layout.xml; TransactionDetailsLayoutBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class TransactionDetailsLayoutBinding extends ViewDataBinding {

    /**
     * Concrete subclasses pass the number of observed data objects; both shown here pass zero.
     */
    protected TransactionDetailsLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout and creates its binding; with attachToRoot true, root
        // must be non-null.
        return ViewDataBinding.<TransactionDetailsLayoutBinding>inflateInternal(inflater, R.layout.transaction_details_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionDetailsLayoutBinding bind(@NonNull View view) {
        // The cast holds for either concrete binding, since both extend this type.
        return (TransactionDetailsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_details_layout);
    }
}
