/*
 * Binds a layout that has no variables and no id-mapped child views, so the binding only tracks
 * whether a rebind is pending. mDirtyFlags starts with every bit set, and invalidateAll resets it
 * to one bit and schedules a rebind. executeBindings clears it, after which hasPendingBindings
 * reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/retainer_invoice_drawn_status_layout.xml (root tag "layout/retainer_invoice_drawn_status_layout_0"), which the app's mapper builds for that tag.
 * The layout binds no view from a variable: only its root is mapped.
 */
public class RetainerInvoiceDrawnStatusLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 has all bits set, so a fresh instance counts as dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public RetainerInvoiceDrawnStatusLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Maps one view, the root at index 0, with no id table. The root's layout tag is then
        // cleared and the binding is attached to the root so later bind calls can find it.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags lock this instance, which keeps the check in
        // hasPendingBindings consistent with invalidateAll and executeBindings.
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
        // Accepts no variable id, so every call reports false.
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
    public static RetainerInvoiceDrawnStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RetainerInvoiceDrawnStatusLayoutBinding>inflateInternal(inflater, R.layout.retainer_invoice_drawn_status_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static RetainerInvoiceDrawnStatusLayoutBinding bind(@NonNull View view) {
        return (RetainerInvoiceDrawnStatusLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.retainer_invoice_drawn_status_layout);
    }
}
