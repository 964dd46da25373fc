/*
 * Gives the data binding runtime a holder for the batch storages line item layout. The constructor
 * maps tagged views from the root into a 17-slot array and reads the title, the root layout and
 * the optional storage include from fixed slots. It then clears their binding tags and queues a
 * first rebind. The layout has no variables, so setVariable rejects every id and executeBindings
 * only clears the dirty flag; a rebind therefore changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/batch_storages_line_item_layout.xml (root tag "layout/batch_storages_line_item_layout_0"): its 17 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class BatchStoragesLineItemBinding extends ViewDataBinding {

    /**
     * Null, so no include is resolved through this table. The storage include is instead bound
     * directly from slot 7.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Null, so no view is mapped by plain id, only by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoMediumTextView titleText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Null when slot 7 of the mapped array is empty, so callers must check it before use.
     */
    @Nullable
    public final BatchStorageIncludeBinding storageBinding;

    /**
     * Starts at -1, which marks every bit dirty until the constructor's invalidateAll sets the
     * single flag used here.
     */
    private long dirtyFlags = -1;

    public BatchStoragesLineItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot numbers follow the layout's tag order, so the indexes read in the private
        // constructor must match that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BatchStoragesLineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no local observable fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0);
        this.titleText = (RobotoMediumTextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.storageBinding = bindings[7] != null ? BatchStorageIncludeBinding.bind((View) bindings[7]) : null;
        // The tags are cleared after mapping. setRootTag then marks the root so the runtime can
        // find this binding from its root view.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules executeBindings, so hasPendingBindings reports true
        // until that runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the flags holds this object's lock, so an invalidation and a
        // rebind never interleave on them.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable belongs to this layout, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; with no variables, there is nothing to write into the views.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static BatchStoragesLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the runtime with the default component, which creates the binding
        // registered for this layout id.
        return ViewDataBinding.<BatchStoragesLineItemBinding>inflateInternal(inflater, R.layout.batch_storages_line_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BatchStoragesLineItemBinding bind(@NonNull View view) {
        // The cast assumes the binding created for the view is of this class, since this layout's
        // id selects it.
        return (BatchStoragesLineItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.batch_storages_line_item_layout);
    }
}
