/*
 * Binds the storage line item layout. The public constructor maps the tagged views into an array.
 * The private one casts indexes 0 to 3 into the LinearLayout root and three text views, clears
 * their binding tags, registers the binding on the root and invalidates it. With no variables and
 * no observed fields, executeBindings only resets the dirty flag.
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
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/storage_details_line_item_layout.xml (root tag "layout/storage_details_line_item_layout_0"): its 5 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class StorageDetailsLineItemLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * This is the same view as the root passed to the constructor, since it comes from
     * bindings[0].
     */
    @NonNull
    public final LinearLayout layout0;

    @NonNull
    public final RobotoRegularTextView text3;

    @NonNull
    public final RobotoRegularTextView text1;

    @NonNull
    public final RobotoRegularTextView text2;

    private long mDirtyFlags = -1;

    public StorageDetailsLineItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapping runs inside the this(...) call because the final view fields can only be set
        // from the array in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StorageDetailsLineItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layout0 = (LinearLayout) bindings[0];
        // The array index follows the binding tag number, not field order: text3 takes index 3 and
        // text1 takes index 1.
        this.text3 = (RobotoRegularTextView) bindings[3];
        this.text1 = (RobotoRegularTextView) bindings[1];
        this.text2 = (RobotoRegularTextView) bindings[2];
        // Clearing the tags after mapping removes the binding tags from the views once they have
        // been read.
        this.layout0.setTag(null);
        this.text3.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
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
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, and clearing the flag makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static StorageDetailsLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<StorageDetailsLineItemLayoutBinding>inflateInternal(inflater, R.layout.storage_details_line_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static StorageDetailsLineItemLayoutBinding bind(@NonNull View view) {
        return (StorageDetailsLineItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.storage_details_line_item_layout);
    }
}
