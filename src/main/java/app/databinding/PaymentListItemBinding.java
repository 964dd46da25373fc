/*
 * Binds one payment list row to a PaymentListDetails. The constructor takes twelve slots from
 * mapBindings, hands eight to the parent row binding and keeps three itself. executeBindings
 * writes the payment's date, amount, mode, number, reference and balance into those views.
 * setVariable and invalidateAll record pending work as bits in mDirtyFlags under the object's lock
 * and request a rebind, and executeBindings consumes the bits in one locked swap. Bit 1 or bit 2
 * refreshes the data views, while the two static labels are rebuilt only under bit 2.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.payments.PaymentListDetails;

public final class PaymentListItemBinding extends PaymentListRowBinding {
    /**
     * Maps the single id-located view to slot 11, the last of the twelve slots that mapBindings
     * allocates.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with bit 2.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RobotoRegularTextView dateText;
    @NonNull
    public final LinearLayout footerLayout;

    static {
        sViewsWithIds.put(R.id.payment_mode_and_date, 11);
    }

    public PaymentListItemBinding(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        // This public constructor takes root before bindingComponent, the reverse of the private
        // one it calls.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private PaymentListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eight views the parent declares come, in its parameter order, from slots 7, 2, 5, 3,
        // 4, 1, 10 and 9; a slot holding a view of another type fails its cast here.
        super(bindingComponent, root, (RobotoRegularTextView) bindings[7],
                (RobotoMediumTextView) bindings[2],
                (LinearLayout) bindings[5],
                (RobotoRegularTextView) bindings[3],
                (RobotoRegularTextView) bindings[4],
                (RobotoMediumTextView) bindings[1],
                (RobotoRegularTextView) bindings[10],
                (RobotoRegularTextView) bindings[9]);
        // Clears each view's binding tag; containerLayout's tag is later reused to hold the
        // payment id.
        balanceText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.dateText = (RobotoRegularTextView) bindings[6];
        this.dateText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        amountText.setTag(null);
        balanceLayout.setTag(null);
        paymentDateText.setTag(null);
        paymentModeText.setTag(null);
        paymentNumberText.setTag(null);
        referenceNumberText.setTag(null);
        referenceLabel.setTag(null);
        setRootTag(root);
        // Queues the first pass; with no payment yet, it clears every text and hides the footer
        // and balance rows.
        invalidateAll();
    }

    /**
     * Stays true until executeBindings zeroes the flags, whether setVariable or invalidateAll set
     * them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with bit 2 alone, which passes every 0x3 and 0x2 check, so
            // the next pass refreshes both the data views and the labels.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Handles only variable id 13. It stores the row's PaymentListDetails, sets bit 1 and
        // notifies observers of that id; any other id returns false so the caller can try
        // elsewhere.
        if (13 == variableId) {
            this.paymentList = (PaymentListDetails) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Returns false for every change, so no field notification schedules a rebind here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Swap and clear under the lock, so bits set while this pass runs survive for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentListDetails paymentList = this.paymentList;
        String dateFormattedJavaLangString = null;
        String referenceNumberJavaLangString = null;
        String balanceFormattedJavaLangString = null;
        String paymentNumberJavaLangString = null;
        java.lang.String paymentNumberTitle = null;
        java.lang.String amountFormattedJavaLangString = null;
        java.lang.String paymentModeJavaLangString = null;
        int referenceNumberViewVISIBLEViewGONE = 0;
        java.lang.String paymentIdJavaLangString = null;
        int balanceFormattedViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null paymentList leaves every string null.
            if (paymentList != null) {
                dateFormattedJavaLangString = paymentList.getDate_formatted();
                referenceNumberJavaLangString = paymentList.getReference_number();
                balanceFormattedJavaLangString = paymentList.getBalance_formatted();
                amountFormattedJavaLangString = paymentList.getAmount_formatted();
                paymentModeJavaLangString = paymentList.getPayment_mode();
                paymentIdJavaLangString = paymentList.getPayment_id();
                paymentNumberJavaLangString = paymentList.getPayment_number();
            }
            // TextUtils.isEmpty treats both null and "" as empty.
            boolean referenceNumberUtilsIsEmpty = android.text.TextUtils.isEmpty(referenceNumberJavaLangString);
            boolean balanceFormattedUtilsIsEmpty = android.text.TextUtils.isEmpty(balanceFormattedJavaLangString);
            // Example: number "PAY-7" gives the resource text followed by "# PAY-7"; Java
            // concatenation writes a null number as the text "null".
            paymentNumberTitle = paymentNumberText.getResources().getString(R.string.zohoinvoice_android_invoice_menu_payment_amount) + "# " + paymentNumberJavaLangString;
            if ((dirtyFlags & 0x3) != 0) {
                if (referenceNumberUtilsIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (balanceFormattedUtilsIsEmpty) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            // Example: reference "" and balance "5.00" hide footerLayout but show balanceLayout.
            referenceNumberViewVISIBLEViewGONE = referenceNumberUtilsIsEmpty ? View.GONE : View.VISIBLE;
            balanceFormattedViewVISIBLEViewGONE = balanceFormattedUtilsIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, balanceFormattedJavaLangString);
            // The container's tag now carries the payment id, or null when no payment is bound.
            this.containerLayout.setTag(paymentIdJavaLangString);
            // footerLayout's visibility follows the reference number, not the balance.
            this.footerLayout.setVisibility(referenceNumberViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.amountText, amountFormattedJavaLangString);
            this.balanceLayout.setVisibility(balanceFormattedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.paymentDateText, dateFormattedJavaLangString);
            TextViewBindingAdapter.setText(this.paymentModeText, paymentModeJavaLangString);
            TextViewBindingAdapter.setText(this.paymentNumberText, paymentNumberTitle);
            TextViewBindingAdapter.setText(this.referenceNumberText, referenceNumberJavaLangString);
        }
        // Static labels: resource text followed by ": "
        if ((dirtyFlags & 0x2) != 0) {
            // Runs only under bit 2, so setVariable alone (bit 1) skips it; the arguments carry no
            // payment data, only views and string resources.
            RobotoRegularTextView unusedAmountLabel = this.dateText;
            StringBuilder unusedAmountBuilder = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.dateText, R.string.zb_unused_amount, unusedAmountBuilder, ": ", unusedAmountLabel);
            RobotoRegularTextView referenceLabel = this.referenceLabel;
            StringBuilder referenceBuilder = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.referenceLabel, R.string.zb_invoice_Ref, referenceBuilder, ": ", referenceLabel);
        }
    }

}
