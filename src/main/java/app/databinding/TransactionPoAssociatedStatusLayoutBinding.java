/*
 * Creates and attaches the binding for the purchase-order associated status layout. inflate builds
 * a new view tree through ViewDataBinding.inflateInternal. bind wraps a view that is already
 * inflated. Both pass the same layout id and the default binding component, so either path gives a
 * binding set up the same way.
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
 * Data binding for res/layout/transaction_po_associated_status_layout.xml; TransactionPoAssociatedStatusLayoutBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class TransactionPoAssociatedStatusLayoutBinding extends ViewDataBinding {

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which uses it to size the observable
     * fields the concrete binding tracks.
     */
    protected TransactionPoAssociatedStatusLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionPoAssociatedStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, attachToRoot has nothing to attach to, and the inflated tree comes
        // back detached.
        return ViewDataBinding.<TransactionPoAssociatedStatusLayoutBinding>inflateInternal(inflater, R.layout.transaction_po_associated_status_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this when the layout was inflated elsewhere, for example by a parent include. The cast
     * relies on the view coming from this same layout.
     */
    public static TransactionPoAssociatedStatusLayoutBinding bind(@NonNull View view) {
        return (TransactionPoAssociatedStatusLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_po_associated_status_layout);
    }
}
