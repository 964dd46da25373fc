/*
 * Gives the e-invoice section a typed entry point: inflate and bind both go through the data
 * binding runtime with the default component, and the result is cast to this abstract type, whose
 * concrete subclass the runtime picks by layout id.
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
 * Data binding for res/layout/transaction_einvoice_details_layout.xml; TransactionEinvoiceDetailsLayoutBindingImpl binds it. It is
 * the e-invoice section (EInvoiceBinding) that the transaction, contact and invite-user layouts include and cast their slot to.
 */
public abstract class TransactionEinvoiceDetailsLayoutBinding extends EInvoiceBinding {

    /**
     * Passes localFieldCount straight to EInvoiceBinding, so the subclass decides how many
     * observable fields it tracks.
     */
    protected TransactionEinvoiceDetailsLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionEinvoiceDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TransactionEinvoiceDetailsLayoutBinding>inflateInternal(inflater, R.layout.transaction_einvoice_details_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the runtime which binding class to build for the given view.
     */
    public static TransactionEinvoiceDetailsLayoutBinding bind(@NonNull View view) {
        return (TransactionEinvoiceDetailsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_einvoice_details_layout);
    }
}
