/*
 * Abstract data binding for the late-fee invoice details layout; inflation and binding are
 * delegated to ViewDataBinding with the default binding component.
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
 * Data binding for res/layout/transaction_late_fee_invoice_details.xml; TransactionLateFeeInvoiceDetailsBindingImpl binds it. It is included in the other-details
 * layout, whose binding adopts it as a contained binding; callers reach its root through getRoot().
 */
public abstract class TransactionLateFeeInvoiceDetailsBinding extends ViewDataBinding {

    /**
     * localFieldCount is handed to ViewDataBinding unchanged and sets how many observed fields the
     * binding tracks.
     */
    protected TransactionLateFeeInvoiceDetailsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionLateFeeInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a binding whose root has no parent; the caller adds it to a view tree if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionLateFeeInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed to inflation as is; with a null root nothing is attached.
        return ViewDataBinding.<TransactionLateFeeInvoiceDetailsBinding>inflateInternal(inflater, R.layout.transaction_late_fee_invoice_details, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionLateFeeInvoiceDetailsBinding bind(@NonNull View view) {
        // The view must be this layout's root; the cast assumes DataBindingUtil maps the layout id
        // to this type.
        return (TransactionLateFeeInvoiceDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_late_fee_invoice_details);
    }
}
