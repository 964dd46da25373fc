package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.payments.PaymentDetails;
import com.zoho.invoice.model.transaction.EInvoiceDetails;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;

/**
 * Binds PaymentDetails into three included layouts: e-invoice details, e-reporting, and the
 * payment body. Variable id 41 routes to setPaymentDetails.
 */
public final class PaymentDetailsBinding2 extends PaymentDetailsBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 1, 2 and 4 mark child binding changes, 8 a new payment value and 16 a full
     * invalidation. Bits 32 through 1024 are set during executeBindings to record branch results.
     */
    public long mDirtyFlags;

    static {
        // Sized for six views. The three includes sit inside view 1 at indexes 2, 3 and 4, and the
        // name and layout arrays must stay in the same order as those indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"transaction_einvoice_details_layout", "transaction_ereporting_layout", "payment_details_body_layout"}, new int[]{2, 3, 4}, new int[]{R.layout.transaction_einvoice_details_layout, R.layout.transaction_ereporting_layout, R.layout.payment_details_body_layout});
        sViewsWithIds = new SparseIntArray();
        // approval_details_layout takes index 5, the last slot of the six.
        sViewsWithIds.put(R.id.approval_details_layout, 5);
    }

    public PaymentDetailsBinding2(DataBindingComponent dataBindingComponent, View view, ViewApprovalHistoryLayout l,
                                  EInvoiceBinding eInvoiceBinding,
                                  TransactionEreportingLayoutBinding dEntry, ApprovalHistoryBinding approvalHistoryBinding,
                                  LinearLayout linearLayout, NestedScrollView nestedScrollView) {
        super(dataBindingComponent, view, l,
                eInvoiceBinding, dEntry,
                approvalHistoryBinding, linearLayout, nestedScrollView);
    }

    @Override
    public final void setPaymentDetails(@Nullable PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
        synchronized(this) {
            // OR-ing keeps any bits already pending, so an earlier invalidation is not lost.
            mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock leaves changes made during this pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PaymentDetails paymentDetails = this.paymentDetails;
        String module = null;
        // 8 marks a new payment details value, 16 a full invalidation.
        long paymentDirty = dirtyFlags & 24L;
        int eInvoiceVisibility = 0;
        int eReportingVisibility = 0;
        EInvoiceDetails einvoiceDetails = null;
        boolean isEReportingSupported = false;
        boolean isEInvoiceSupported = false;
        // A null paymentDetails leaves both support flags false, so both sections become GONE.
        if (paymentDirty != 0L) {
            if (paymentDetails != null) {
                module = paymentDetails.getModule();
                einvoiceDetails = paymentDetails.getEinvoiceDetails();
                isEInvoiceSupported = paymentDetails.isEInvoiceSupportedInPaymentDetails(this.getRoot().getContext());
                isEReportingSupported = paymentDetails.isEReportingSupportedInPaymentDetails(this.getRoot().getContext());
            }
            if (paymentDirty != 0L) {
                // Bit 256 records that e-invoicing is supported; the later combined check reads
                // it.
                if (isEInvoiceSupported) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 24L) != 0L) {
                if (isEReportingSupported) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            eReportingVisibility = isEReportingSupported ? 0 : 8;
        }
        // The e-invoice section shows only when e-invoicing is supported and e-reporting is not.
        if ((dirtyFlags & 256L) != 0L) {
            // From here on, isEReportingSupported holds the combined condition. With e-invoice
            // true and e-reporting false it becomes true (shown). With both true it becomes false
            // (hidden).
            isEReportingSupported = !isEReportingSupported;
        } else {
            isEReportingSupported = false;
        }
        paymentDirty = dirtyFlags & 24L;
        if (paymentDirty != 0L) {
            if (!isEInvoiceSupported) {
                isEReportingSupported = false;
            }

            if (paymentDirty != 0L) {
                if (isEReportingSupported) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            eInvoiceVisibility = isEReportingSupported ? 0 : 8;
        }
        // The setters run only for bits 8 or 16. A child-only change (bits 1, 2, 4) skips them but
        // still flushes the children below.
        if ((dirtyFlags & 24L) != 0L) {
            this.eInvoiceDetailsLayout.getRoot().setVisibility(eInvoiceVisibility);
            this.eInvoiceDetailsLayout.setEinvoiceDetails(einvoiceDetails);
            this.eInvoiceDetailsLayout.setModule(module);
            this.eReportingLayout.getRoot().setVisibility(eReportingVisibility);
            this.eReportingLayout.setEinvoiceDetails(einvoiceDetails);
            this.paymentDetailsBody.setPaymentDetails(paymentDetails);
        }
        // Runs on every pass so that each include's own pending work is flushed.
        executeBindingsOn(eInvoiceDetailsLayout);
        executeBindingsOn(eReportingLayout);
        executeBindingsOn(paymentDetailsBody);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true if this binding or any of the three includes still has pending work.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if (eInvoiceDetailsLayout.hasPendingBindings()) {
            return true;
        } else if (eReportingLayout.hasPendingBindings()) {
            return true;
        } else return paymentDetailsBody.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 16 rather than OR-ing, then invalidates every include so the next pass
            // rewrites them all.
            mDirtyFlags = 16L;
        }

        eInvoiceDetailsLayout.invalidateAll();
        eReportingLayout.invalidateAll();
        paymentDetailsBody.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to the three child bindings. Their bits (1, 2, 4) fall
        // outside mask 24, so they never re-run the payment setters.
        switch (localFieldId) {
            case 2:
                return this.onChangeContainers((ApprovalHistoryBinding) object, fieldId);
            case 1:
                return this.onChangeEinvoices((EInvoiceBinding) object, fieldId);
            case 0:
                return this.onChangeDetails((TransactionEreportingLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContainers(ApprovalHistoryBinding containers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetails(TransactionEreportingLayoutBinding detailEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEinvoices(EInvoiceBinding einvoices, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is passed down to each include.
        eInvoiceDetailsLayout.setLifecycleOwner(lifecycleOwner);
        eReportingLayout.setLifecycleOwner(lifecycleOwner);
        paymentDetailsBody.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 41 matches the id notified in setPaymentDetails.
        if (41 == variableId) {
            setPaymentDetails((PaymentDetails) variable);
            return true;
        }

        return false;
    }
}
