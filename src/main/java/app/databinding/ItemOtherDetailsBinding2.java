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
 * Data binding for res/layout/item_other_details.xml (root tag "layout/item_other_details_0"), which the app's mapper builds for that tag.
 * The layout binds no view from a variable: only its root is mapped.
 */
public class ItemOtherDetailsBinding2 extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(2);

    static {
        // The item code details (item_code_details_view, a binding layout of its own) is included in the root and fills slot 1.
        sIncludes.setIncludes(0, new String[] {"item_code_details_view"}, new int[] {1},
                new int[] {R.layout.item_code_details_view});
    }

    private long mDirtyFlags = -1;

    public ItemOtherDetailsBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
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
    public static ItemOtherDetailsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemOtherDetailsBinding2>inflateInternal(inflater, R.layout.item_other_details, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemOtherDetailsBinding2 bind(@NonNull View view) {
        return (ItemOtherDetailsBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_other_details);
    }
}
