/*
 * Binds the storage quantity screen through the data binding library, mapping 22 tagged views into
 * an array and keeping the root coordinator, a linear layout and two included sections. An
 * included section is turned into its own binding only when its root view was found, so those two
 * fields can be null. The collapsing toolbar and inset-aware linear layout at slots 1 and 2 only
 * have their tags cleared and are not kept in fields. As in the other data bindings here, a single
 * dirty flag, set by invalidateAll and cleared by executeBindings, is the only state, since
 * nothing is bound from variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareCoordinatorLayout;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.invoice.common.BarcodeScannerView;
import com.zoho.invoice.views.InsetAwareCollapsingToolbarLayout;

/**
 * Data binding for res/layout/storage_quantity_layout.xml (root tag "layout/storage_quantity_layout_0"): its 22 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class StorageQuantityLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout layout3;

    /**
     * Null when slot 7 of the mapped array is empty, so callers must check it before use.
     */
    @Nullable
    public final ScanSectionBinding include7;

    /**
     * Null when slot 6 is empty; holds the binding of the included toolbar section otherwise.
     */
    @Nullable
    public final ToolbarSectionBinding include6;

    @NonNull
    public final InsetAwareCoordinatorLayout coordinator0;

    /**
     * Every bit is set at first; afterwards invalidateAll writes 1 and executeBindings writes 0.
     */
    private long mDirtyFlags = -1;

    public StorageQuantityLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the slot array; the fields below read slots 0, 3, 6 and 7, and slots 1
        // and 2 are only read for their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private StorageQuantityLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, matching onFieldChange never reacting.
        super(bindingComponent, root, 0);
        this.layout3 = (LinearLayout) bindings[3];
        // Slot 7 holds the root of the included scan section; ScanSectionBinding.bind wraps it for
        // typed access to its children, and an empty slot gives null instead of an exception.
        this.include7 = bindings[7] != null ? ScanSectionBinding.bind((View) bindings[7]) : null;
        this.include6 = bindings[6] != null ? ToolbarSectionBinding.bind((View) bindings[6]) : null;
        this.coordinator0 = (InsetAwareCoordinatorLayout) bindings[0];
        // Tags are cleared on the kept views and also on the toolbar and inset layouts from slots
        // 1 and 2, which no field keeps.
        this.layout3.setTag(null);
        ((InsetAwareCollapsingToolbarLayout) bindings[1]).setTag(null);
        ((InsetAwareLinearLayout) bindings[2]).setTag(null);
        this.coordinator0.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Requests the first rebind only after every field, including the two includes, has been
        // assigned.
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
            // Reports pending work whenever the flag is non-zero, which holds from invalidateAll
            // until the next binding pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in the layout, no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The binding pass only resets the flag, since no view gets a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static StorageQuantityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates storage_quantity_layout with the default component, passing root and
        // attachToRoot through.
        return ViewDataBinding.<StorageQuantityLayoutBinding>inflateInternal(inflater, R.layout.storage_quantity_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static StorageQuantityLayoutBinding bind(@NonNull View view) {
        // Wraps an already inflated storage_quantity_layout view and casts the generic result to
        // this class.
        return (StorageQuantityLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.storage_quantity_layout);
    }
}
