/*
 * Binds a payment-details card whose body holds two nested label/value bindings and keeps them in
 * step with itself. A static block registers both includes under slot 1, so that mapBindings,
 * given six slots, builds a nested binding for slots 2 and 3. The private constructor stores the
 * views and bindings, adopts both nested ones as contained bindings and marks everything dirty.
 * Invalidation, the pending check, the lifecycle owner and each rebind pass are forwarded from
 * this binding to both nested ones, so callers drive only the outer binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding.TransactionSalesReceiptPaymentDetailsLayoutBinding;
import androidx.lifecycle.LifecycleOwner;
import app.databinding.VerticalLabelValueViewBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/transaction_sales_receipt_payment_details_layout.xml: a card whose
 * body (slot 1) holds two vertical_label_value_view includes (slots 2 and 3), each a data binding of
 * its own contained in this one. The layout binds no view from a variable of its own.
 */
public class TransactionSalesReceiptPaymentDetailsLayoutBindingImpl extends TransactionSalesReceiptPaymentDetailsLayoutBinding {

    /**
     * Six slots: 0 is the card, 1 its body, 2 and 3 the includes, and 4 and 5 the other mapped
     * views.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(6);

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // Declares two includes inside the view at slot 1, stored in slots 2 and 3 and both
        // inflated from vertical_label_value_view. mapBindings reads this table to create their
        // bindings, and static initialisation fills it before any constructor runs.
        sIncludes.setIncludes(1, new String[] {"vertical_label_value_view", "vertical_label_value_view"},
                new int[] {2, 3}, new int[] {R.layout.vertical_label_value_view, R.layout.vertical_label_value_view});
    }

    @NonNull
    public final ImageView view1;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final CardView paymentDetailsCard;

    @NonNull
    public final LinearLayout paymentDetailsLayout;

    @Nullable
    public final VerticalLabelValueViewBinding firstLabelValueView;

    @Nullable
    public final VerticalLabelValueViewBinding secondLabelValueView;

    private long mDirtyFlags = -1;

    public TransactionSalesReceiptPaymentDetailsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Mapping happens in the this(...) arguments, since the delegating call must come first in
        // Java.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TransactionSalesReceiptPaymentDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots 4 and 5 are kept in fields, but only the card and body have their tags cleared
        // below.
        this.view1 = (ImageView) bindings[5];
        this.layout = (LinearLayout) bindings[4];
        this.paymentDetailsCard = (CardView) bindings[0];
        this.paymentDetailsLayout = (LinearLayout) bindings[1];
        // Slots 2 and 3 hold the bindings built for the includes, not their root views.
        this.firstLabelValueView = (VerticalLabelValueViewBinding) bindings[2];
        this.secondLabelValueView = (VerticalLabelValueViewBinding) bindings[3];
        this.paymentDetailsCard.setTag(null);
        this.paymentDetailsLayout.setTag(null);
        // Makes this binding the container of each nested binding, so a rebind request from either
        // is routed through this one.
        setContainedBinding(this.firstLabelValueView);
        setContainedBinding(this.secondLabelValueView);
        setRootTag(root);
        // Runs after both nested fields are assigned, since invalidateAll dereferences them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Also marks both nested bindings dirty, so one call refreshes the whole card.
        firstLabelValueView.invalidateAll();
        secondLabelValueView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, then the nested ones. For example, with own flags 0 and
            // only the second include dirty, the result is still true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return firstLabelValueView.hasPendingBindings() || secondLabelValueView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so both nested bindings observe against the same lifecycle as this
        // one.
        firstLabelValueView.setLifecycleOwner(lifecycleOwner);
        secondLabelValueView.setLifecycleOwner(lifecycleOwner);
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
        // Runs each nested binding's pending work right after clearing this one's flags; the outer
        // card itself writes no view.
        executeBindingsOn(firstLabelValueView);
        executeBindingsOn(secondLabelValueView);
    }

    @NonNull
    public static TransactionSalesReceiptPaymentDetailsLayoutBindingImpl inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates this layout with the default component; the mapping and include setup run
        // through the constructor.
        return ViewDataBinding.<TransactionSalesReceiptPaymentDetailsLayoutBindingImpl>inflateInternal(inflater,
                R.layout.transaction_sales_receipt_payment_details_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
