/*
 * Binds a card holding one text view. mapBindings fills two slots: slot 0 is the card and slot 1
 * is the text. The private constructor stores the text, untags both views, registers on the root
 * and marks the binding dirty. The static inflate and bind create or look up an instance for the
 * transaction_late_fee_invoice_details layout with the default binding component. The dirty word
 * only moves between -1, 0x1 and 0, because executeBindings writes nothing to the views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding.TransactionLateFeeInvoiceDetailsBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/transaction_late_fee_invoice_details.xml (root tag "layout/transaction_late_fee_invoice_details_0"): its 2 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class TransactionLateFeeInvoiceDetailsBindingImpl extends TransactionLateFeeInvoiceDetailsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoRegularTextView lateFeeText;

    private long mDirtyFlags = -1;

    public TransactionLateFeeInvoiceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapping runs inside the this(...) arguments because Java requires the delegating
        // call to come first. It uses two slots, no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TransactionLateFeeInvoiceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lateFeeText = (RobotoRegularTextView) bindings[1];
        this.lateFeeText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so the binding is complete and registered on its root before the first rebind
        // is requested.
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
            // Nonzero means a pass is still due, for example 0x1 right after construction.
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
    public static TransactionLateFeeInvoiceDetailsBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout with the default component and returns the binding the library
        // attaches to the new root, typed as this class.
        return ViewDataBinding.<TransactionLateFeeInvoiceDetailsBindingImpl>inflateInternal(inflater, R.layout.transaction_late_fee_invoice_details, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionLateFeeInvoiceDetailsBindingImpl bind(@NonNull View view) {
        // Returns the binding for a view inflated from this layout, cast to this concrete class.
        return (TransactionLateFeeInvoiceDetailsBindingImpl) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_late_fee_invoice_details);
    }
}
