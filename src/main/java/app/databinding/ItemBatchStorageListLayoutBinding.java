/*
 * Binds item_batch_storage_list_layout to a data binding object that has no variables and exposes
 * its root LinearLayout as rootLayout. The public constructor maps the view tree once and passes
 * the array to the private one. The private constructor takes slot 0, clears its tag, attaches
 * this binding to the root and calls invalidateAll. The dirty flag then drives hasPendingBindings
 * until executeBindings clears it; no values are set, because the layout binds nothing. inflate
 * and bind use the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/item_batch_storage_list_layout.xml (root tag "layout/item_batch_storage_list_layout_0"): its 3 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ItemBatchStorageListLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public ItemBatchStorageListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java allows no statement before super, so mapBindings is evaluated inside the this(...)
        // argument to feed the final field. The array has three slots, and the private constructor
        // reads slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBatchStorageListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the binding tag that mapBindings read. setRootTag then
        // attaches this binding to the root in its place.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // No variable id is recognised, so any setVariable call returns false.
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
    public static ItemBatchStorageListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemBatchStorageListLayoutBinding>inflateInternal(inflater, R.layout.item_batch_storage_list_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemBatchStorageListLayoutBinding bind(@NonNull View view) {
        return (ItemBatchStorageListLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_batch_storage_list_layout);
    }
}
