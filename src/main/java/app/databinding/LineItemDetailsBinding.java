/*
 * Binds a line-item details layout that includes a nested associated-item layout, and forwards its
 * LineItem variable to that nested binding. Setting the variable or invalidating sets bits in
 * dirtyFlags and requests a rebind. executeBindings then reads and clears those bits under the
 * lock, pushes the item down when needed, and runs the nested binding's pending work. The
 * lifecycle owner and pending-binding checks are forwarded to the nested binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.items.LineItem;

public final class LineItemDetailsBinding extends BaseLineItemBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slot 0 (the root) includes the associated item layout, which is stored at binding index
        // 1. divider_view and horizontal_divider map to indexes 2 and 3, giving the four slots.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(
            0,
            new String[] {"associated_item_details_layout"},
            new int[] {1},
            new int[] {R.layout.associated_item_details_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.divider_view, 2);
        viewIdMap.put(R.id.horizontal_divider, 3);
    }

    /**
     * Bits: 0x1 is a change reported by the nested binding, 0x2 means lineItem was set, and 0x4 is
     * a full invalidation. Guarded by synchronized(this).
     */
    public long dirtyFlags;

    public LineItemDetailsBinding(DataBindingComponent bindingComponent, View root,
        AssociatedLineItemBinding associatedItemDetails, LinearLayout rootLayout,
        LinearLayout horizontalDivider, View dividerView) {
        super(bindingComponent, root, associatedItemDetails, rootLayout, horizontalDivider, dividerView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits with 0x4. The 0x6 mask in
                // executeBindings treats that bit as a reason to push lineItem again.
                dirtyFlags = 0x4L;
        }
        associatedItemDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (associatedItemDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 34 is accepted; any other id returns false and leaves state
            // unchanged. A non-null value that is not a LineItem throws ClassCastException.
            if (34 == variableId) {
                this.lineItem = (LineItem) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(34);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        associatedItemDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAssociatedItemDetails((AssociatedLineItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssociatedItemDetails(AssociatedLineItemBinding associatedItemDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LineItem lineItem = this.lineItem;
        // 0x6 covers 0x2 and 0x4, so after setVariable or invalidateAll the item is passed down. A
        // nested change alone (0x1) skips the push and only runs the nested bindings below.
        if ((dirtyFlags & 0x6L) != 0) {
                this.associatedItemDetails.setLineItem(lineItem);
        }
        executeBindingsOn(associatedItemDetails);
    }
}
