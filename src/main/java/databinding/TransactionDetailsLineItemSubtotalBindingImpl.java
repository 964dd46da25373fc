/*
 * Holds the subtotal text view of the line item subtotal layout and binds no data to it. The
 * public constructor maps the view tree into three slots, and the private constructor takes the
 * text view from slot 1, clears the binding tags, stores the binding on the root and marks it
 * dirty. inflate and bind return this concrete class, since it has no abstract base.
 */
package databinding;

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
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/transaction_details_line_item_subtotal.xml (root tag "layout/transaction_details_line_item_subtotal_0"): its 3 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class TransactionDetailsLineItemSubtotalBindingImpl extends ViewDataBinding {

    /**
     * Null, so no include is mapped and slots are filled only from tagged views.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Null, so nothing is found by plain id; each slot comes from a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Read from slot 1; if that slot holds another view type, the cast throws ClassCastException.
     */
    @NonNull
    public final RobotoRegularTextView subtotalText;

    /**
     * All bits are set by -1 until invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public TransactionDetailsLineItemSubtotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array goes to the private constructor so that the final subtotalText can be
        // assigned from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TransactionDetailsLineItemSubtotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed data objects, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.subtotalText = (RobotoRegularTextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing the tags after mapping leaves only the root, which setRootTag marks with this
        // binding; slot 0 must be a LinearLayout for the root cast.
        this.subtotalText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a single executeBindings pass runs and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This object's lock is shared with hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Has the library call executeBindings later; until it does, hasPendingBindings reports
        // true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id returns false.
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
    public static TransactionDetailsLineItemSubtotalBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout and builds this binding; a true attachToRoot needs a
        // non-null root.
        return ViewDataBinding.<TransactionDetailsLineItemSubtotalBindingImpl>inflateInternal(inflater, R.layout.transaction_details_line_item_subtotal, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionDetailsLineItemSubtotalBindingImpl bind(@NonNull View view) {
        // The cast expects the library to map this layout id to this class.
        return (TransactionDetailsLineItemSubtotalBindingImpl) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_details_line_item_subtotal);
    }
}
