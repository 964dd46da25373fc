/*
 * Binds a layout without variables. The constructor maps the root, clears its tag and marks it
 * dirty. Each binding pass afterwards just clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds res/layout/vendor_associated_journals.xml (root tag "layout/vendor_associated_journals_0"), which the app's mapper hands to it. The layout binds no
 * view from a variable: only its root is mapped.
 */
public class VendorAssociatedJournalsBindingImpl extends VendorAssociatedJournalsBinding {

    /**
     * Null: no id lookups happen, and the root is found by its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Replaced by 0x1 in the constructor's invalidateAll, so -1 is never seen by a binding pass.
     */
    private long mDirtyFlags = -1;

    public VendorAssociatedJournalsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Size 1 leaves room for the root at index 0 only.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Follows setRootTag so the requested pass belongs to this root.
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
        // The layout has no variables, so this returns false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
