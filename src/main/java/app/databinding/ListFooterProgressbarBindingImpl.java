/*
 * Concrete data binding for the footer row. The constructor maps the view tree into a two-slot
 * array and passes slot 0 to the base class. It then tags the root with this binding and schedules
 * a first binding pass. Dirty state lives in mDirtyFlags, guarded by the instance lock:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zoho.erp.retail.R;

/**
 * Binds res/layout/list_footer_progressbar.xml: slot 0 is the root frame, slot 1 the progress bar,
 * found by id. Nothing is bound from variables, so a rebind only clears the dirty flag.
 */
public class ListFooterProgressbarBindingImpl extends ListFooterProgressbarBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ListFooterProgressbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of slots mapBindings fills: the root and the progress bar found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListFooterProgressbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can later find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, because with no variables there are no per-variable bits to
            // track.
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
        // Returns false for every id, since the layout declares no variables that could accept a
        // value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The same lock as invalidateAll and hasPendingBindings keeps the clear from
            // interleaving with a concurrent set.
            mDirtyFlags = 0;
        }
    }
}
