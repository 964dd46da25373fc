/*
 * Wraps a payment row layout whose views carry binding tags: the public constructor runs
 * mapBindings over the root to collect 16 slots, and the private one casts slots 0 through 12 into
 * typed fields, clears each view's tag and registers the binding on the root. There are no
 * variables, so after the first rebind executeBindings only clears the dirty flags, and the fields
 * serve as plain view references for callers to read and fill. inflate and bind both go through
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/invoice_payment_item_list.xml (root tag "layout/invoice_payment_item_list_0"): its 16 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class InvoicePaymentItemListBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped by this binding.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoRegularEditText paymentInput;

    @NonNull
    public final RobotoRegularEditText amountInput;

    @NonNull
    public final RobotoRegularTextView balanceLabel;

    @NonNull
    public final RobotoRegularTextView balanceValue;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoRegularTextView invoiceNumber;

    @NonNull
    public final View divider;

    @NonNull
    public final RobotoRegularTextView invoiceDate;

    @NonNull
    public final RobotoRegularTextView dueDateValue;

    @NonNull
    public final RobotoRegularTextView invoiceAmount;

    @NonNull
    public final RobotoRegularTextView dueDateLabel;

    @NonNull
    public final RobotoRegularEditText discountInput;

    @NonNull
    public final LinearLayout discountLayout;

    /**
     * All bits are set at construction, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public InvoicePaymentItemListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is static and called inside the this(...) argument because Java requires the
        // constructor call to come first; the array it returns then feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private InvoicePaymentItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot indices follow the binding_N tags in the layout, not field order: for example the
        // root LinearLayout is slot 0, the divider slot 1 and the due date value slot 12.
        this.paymentInput = (RobotoRegularEditText) bindings[9];
        this.amountInput = (RobotoRegularEditText) bindings[8];
        this.balanceLabel = (RobotoRegularTextView) bindings[6];
        this.balanceValue = (RobotoRegularTextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.invoiceNumber = (RobotoRegularTextView) bindings[2];
        this.divider = (View) bindings[1];
        this.invoiceDate = (RobotoRegularTextView) bindings[4];
        this.dueDateValue = (RobotoRegularTextView) bindings[12];
        this.invoiceAmount = (RobotoRegularTextView) bindings[5];
        this.dueDateLabel = (RobotoRegularTextView) bindings[3];
        this.discountInput = (RobotoRegularEditText) bindings[11];
        this.discountLayout = (LinearLayout) bindings[10];
        // Each view's tag held its binding_N string for mapBindings; clearing it once mapping is
        // done leaves the tag free for other use.
        this.paymentInput.setTag(null);
        this.amountInput.setTag(null);
        this.balanceLabel.setTag(null);
        this.balanceValue.setTag(null);
        this.rootLayout.setTag(null);
        this.invoiceNumber.setTag(null);
        this.divider.setTag(null);
        this.invoiceDate.setTag(null);
        this.dueDateValue.setTag(null);
        this.invoiceAmount.setTag(null);
        this.dueDateLabel.setTag(null);
        this.discountInput.setTag(null);
        this.discountLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding on the same view finds it
        // later.
        setRootTag(root);
        // Schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // When this returns false, the library's executePendingBindings skips executeBindings
            // entirely.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    }

    @NonNull
    public static InvoicePaymentItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<InvoicePaymentItemListBinding>inflateInternal(inflater, R.layout.invoice_payment_item_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static InvoicePaymentItemListBinding bind(@NonNull View view) {
        return (InvoicePaymentItemListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.invoice_payment_item_list);
    }
}
