package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.payments.PaymentDetails;

import databinding.SummarySectionBinding;

/**
 * The data binding of res/layout/payment_sub_details.xml (root tag "layout/payment_sub_details_0"),
 * which the app's mapper builds for that tag: the payment's summary views of
 * {@link PaymentDetailsBinding} and the sections the payment sub-details screen fills (payment body,
 * approvers, e-invoice summary, collapsible entry section). Variable id 41 is the payment.
 */
public final class PaymentDetailsBinding2 extends PaymentDetailsBinding {

    private long mDirtyFlags = -1;

    public PaymentDetailsBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root,
                root.findViewById(R.id.amount_label),
                root.findViewById(R.id.amount_value),
                AttachmentBinding.bind(root.findViewById(R.id.included_header)),
                root.findViewById(R.id.date_label),
                root.findViewById(R.id.date_value),
                root.findViewById(R.id.mode_label),
                root.findViewById(R.id.mode_value),
                (LinearLayout) root.findViewById(R.id.details_container),
                root.findViewById(R.id.status_text),
                root.findViewById(R.id.total_label));
        this.details = new PaymentDetailsBodyLayoutBinding(root.findViewById(R.id.payment_details_body), bindingComponent);
        this.approvers = root.findViewById(R.id.approval_details_layout);
        this.summary = SummarySectionBinding.bind(root.findViewById(R.id.payment_summary_section));
        this.entry = OtherDetailsSectionBinding.bind(root.findViewById(R.id.payment_entry_section));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPaymentDetails(@Nullable PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        details.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return details.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 41) {
            setPaymentDetails((PaymentDetails) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The screen fills the sections itself from the payment; the body only flushes its own
        // pending work.
        executeBindingsOn(details);
    }
}
