/*
 * Wraps the payment details header as a data binding with no variables, exposing its title and
 * amount label. One dirty-flag field tracks a pending rebind. The constructor sets it through
 * invalidateAll, and executeBindings only clears it because the layout has no expressions. The
 * body layout binding builds this class directly on its header root, and inflate and bind here go
 * through ViewDataBinding's helpers.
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
 * Data binding for res/layout/payment_details_header_layout.xml (root tag "layout/payment_details_header_layout_0"), which the app's mapper builds for that tag.
 * The layout binds no view from a variable: only its root is mapped.
 */
public class PaymentDetailsHeaderLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 (every bit set), so a rebind counts as pending until executeBindings first
     * runs; invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    /** The section's title. */
    @NonNull
    public final TextView title;

    /** The amount column's label. */
    @NonNull
    public final TextView amount;

    public PaymentDetailsHeaderLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // With sViewsWithIds null, only the root is mapped, into slot 0, and the following line
        // clears its layout tag before setRootTag re-tags it with this binding.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Both text views are found with findViewById on the whole tree, not through mapBindings,
        // so their ids need not be direct children.
        this.title = root.findViewById(R.id.header_title);
        this.amount = root.findViewById(R.id.header_amount);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, matching the locked read in hasPendingBindings and the locked
            // clear in executeBindings.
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
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags to 0, which makes hasPendingBindings false until the next
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PaymentDetailsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PaymentDetailsHeaderLayoutBinding>inflateInternal(inflater, R.layout.payment_details_header_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static PaymentDetailsHeaderLayoutBinding bind(@NonNull View view) {
        // The cast relies on the view's tag matching payment_details_header_layout.
        return (PaymentDetailsHeaderLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.payment_details_header_layout);
    }
}
