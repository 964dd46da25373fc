/*
 * Declares the child bindings and containers of the payment details data binding, and the one
 * variable it takes, leaving the binding logic to a subclass. The constructor hands the root view
 * to ViewDataBinding and stores the child bindings and containers it is given. setPaymentDetails
 * is the entry point through which callers supply the PaymentDetails to show.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.invoice.model.payments.PaymentDetails;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;
/**
 * Abstract data binding for the views and variables that PaymentDetailsBinding2 binds.
 */
public abstract class PaymentDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final ViewApprovalHistoryLayout l;

    @NonNull
    public final EInvoiceBinding eInvoiceBinding;

    @NonNull
    public final TransactionEreportingLayoutBinding dEntry;

    @NonNull
    public final ApprovalHistoryBinding approvalHistoryBinding;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    protected PaymentDetailsBindingBase(Object dataBindingComponent, View view, ViewApprovalHistoryLayout l, EInvoiceBinding eInvoiceBinding, TransactionEreportingLayoutBinding dEntry, ApprovalHistoryBinding approvalHistoryBinding, LinearLayout linearLayout, NestedScrollView nestedScrollView) {
        // The 0 is ViewDataBinding's count of observed local fields, so this base registers no
        // field-change listeners.
        super(dataBindingComponent, view, 0);
        this.l = l;
        this.eInvoiceBinding = eInvoiceBinding;
        this.dEntry = dEntry;
        this.approvalHistoryBinding = approvalHistoryBinding;
        this.linearLayout = linearLayout;
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Marked Nullable, so every implementation must accept a null PaymentDetails.
     */
    public abstract void setPaymentDetails(@Nullable PaymentDetails paymentDetails);

}
