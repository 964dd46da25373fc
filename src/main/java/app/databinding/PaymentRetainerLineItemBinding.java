/*
 * Binds payment_retainer_line_item.xml without variables. The root is mapped and tagged with this
 * binding. Two text views, the label and the unused amount, are looked up by id for callers to
 * fill. Invalidation sets a flag and requests a rebind, and executeBindings only clears the flag,
 * since nothing here is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/payment_retainer_line_item.xml (root tag "layout/payment_retainer_line_item_0"), which the app's mapper builds for that tag.
 * The layout binds no view from a variable: only its root is mapped.
 */
public class PaymentRetainerLineItemBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    /** The retainer invoice row's label. */
    @NonNull
    public final TextView label;

    /** The retainer's unused amount, shown only when nonzero. */
    @NonNull
    public final TextView unusedAmount;

    public PaymentRetainerLineItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Only the root is counted and no id table is given, which is why the two text views are
        // found with findViewById below instead.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // findViewById searches root and its descendants, so these views can sit at any depth in
        // the row.
        this.label = root.findViewById(R.id.retainer_label);
        this.unusedAmount = root.findViewById(R.id.retainer_unused_amount);
        // Tags root with this binding after both fields are set, so code that gets the binding
        // from the view sees them filled.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind; hasPendingBindings reads true until that
        // pass runs.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is rejected and callers write to the views directly.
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
    public static PaymentRetainerLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PaymentRetainerLineItemBinding>inflateInternal(inflater, R.layout.payment_retainer_line_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static PaymentRetainerLineItemBinding bind(@NonNull View view) {
        // Uses the library's layout lookup with the default component and casts the result,
        // expecting this class for this layout.
        return (PaymentRetainerLineItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.payment_retainer_line_item);
    }
}
