/*
 * Binds the storage line item layout through the data binding library: the root linear layout, a
 * medium-weight text view, an image view and two regular text views are taken from the mapped view
 * array, their binding tags are cleared and a first binding pass is scheduled. No variable or
 * observable field feeds these views, so a binding pass only resets the dirty flag that
 * invalidateAll sets and hasPendingBindings reads. inflate creates the view tree and binding
 * together; bind attaches a binding to a view that was already inflated from this layout.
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
 * Data binding for res/layout/storage_line_item_layout.xml (root tag "layout/storage_line_item_layout_0"): its 6 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class StorageLineItemLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoRegularTextView text3;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final LinearLayout layout0;

    @NonNull
    public final RobotoMediumTextView text1;

    @NonNull
    public final RobotoRegularTextView text4;

    /**
     * Starts with every bit set and afterwards holds only 1 (rebind pending) or 0 (bound).
     */
    private long mDirtyFlags = -1;

    public StorageLineItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots indexed by each view's binding tag; the private constructor below
        // reads slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StorageLineItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered, hence the 0.
        super(bindingComponent, root, 0);
        // Each field comes from the slot matching the number in its name: text3 from slot 3,
        // image2 from 2, layout0 from 0, text1 from 1, text4 from 4.
        this.text3 = (RobotoRegularTextView) bindings[3];
        this.image2 = (ImageView) bindings[2];
        this.layout0 = (LinearLayout) bindings[0];
        this.text1 = (RobotoMediumTextView) bindings[1];
        this.text4 = (RobotoRegularTextView) bindings[4];
        // Tags served only to map the views and are cleared once every field is set.
        this.text3.setTag(null);
        this.image2.setTag(null);
        this.layout0.setTag(null);
        this.text1.setTag(null);
        this.text4.setTag(null);
        // Stores this binding on the root so it can be looked up again from that view.
        setRootTag(root);
        // Runs last so the first rebind is requested only after all fields are assigned.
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
            // True from invalidateAll until the next executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static StorageLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the new view is added to root only when attachToRoot
        // is true.
        return ViewDataBinding.<StorageLineItemLayoutBinding>inflateInternal(inflater, R.layout.storage_line_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static StorageLineItemLayoutBinding bind(@NonNull View view) {
        // Expects a view inflated from storage_line_item_layout and casts the result of the
        // generic bind to this class.
        return (StorageLineItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.storage_line_item_layout);
    }
}
