/*
 * Abstract data binding for the bill date layout, whose factories hand all work to ViewDataBinding
 * and the default binding component from DataBindingUtil.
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
 * Data binding for res/layout/transaction_invoice_bill_date_layout.xml; TransactionInvoiceBillDateLayoutBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class TransactionInvoiceBillDateLayoutBinding extends ViewDataBinding {

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
     * fields by it.
     */
    protected TransactionInvoiceBillDateLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionInvoiceBillDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the view bindings, attachToRoot is passed straight to inflation, so no manual
        // addView step follows.
        return ViewDataBinding.<TransactionInvoiceBillDateLayoutBinding>inflateInternal(inflater, R.layout.transaction_invoice_bill_date_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionInvoiceBillDateLayoutBinding bind(@NonNull View view) {
        // The cast relies on DataBindingUtil resolving this layout id to a subclass of this type.
        return (TransactionInvoiceBillDateLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_invoice_bill_date_layout);
    }
}
