/*
 * Creates and attaches the binding for the sales receipt payment details layout. It offers three
 * entry points: a one-argument inflate for a detached tree, a three-argument inflate, and bind for
 * a view that is already inflated. Each reaches the data-binding library with this layout id and
 * the default component.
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
 * Data binding for res/layout/transaction_sales_receipt_payment_details_layout.xml; TransactionSalesReceiptPaymentDetailsLayoutBindingImpl binds it. It is included in the other-details
 * layout, whose binding adopts it as a contained binding; callers reach its root through getRoot().
 */
public abstract class TransactionSalesReceiptPaymentDetailsLayoutBinding extends ViewDataBinding {

    /**
     * The arguments pass straight to ViewDataBinding; the generated subclass decides
     * localFieldCount.
     */
    protected TransactionSalesReceiptPaymentDetailsLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Shorthand for inflating with no parent and no attaching. The root comes back detached, and
     * no parent layout parameters are applied, so the caller must add it to a container.
     */
    @NonNull
    public static TransactionSalesReceiptPaymentDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionSalesReceiptPaymentDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TransactionSalesReceiptPaymentDetailsLayoutBinding>inflateInternal(inflater, R.layout.transaction_sales_receipt_payment_details_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The contained-binding path in the other-details layout reaches this layout's view this way
     * instead of inflating it again.
     */
    public static TransactionSalesReceiptPaymentDetailsLayoutBinding bind(@NonNull View view) {
        return (TransactionSalesReceiptPaymentDetailsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_sales_receipt_payment_details_layout);
    }
}
