/*
 * Pushes four variables into two included bindings: primary text, secondary text, an ItemsList
 * item and a hint text go to a barcode scanner section and an item summary. setVariable stores a
 * value, sets its bit (0x4, 0x8, 0x10 or 0x20) and requests a rebind. executeBindings then
 * forwards only the values whose bit, or the full-rebind bit 0x40, is set, and runs both children.
 * Changes reported by the children set bits 0x1 and 0x2 through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.insets.InsetAwareCoordinatorLayout;
import com.zoho.invoice.model.list.ItemsList;

public final class LineItemDetailsBinding2 extends LineItemDetailsBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: layout index 2 includes the line-item details layout into slot 5, and
        // index 3 includes the tracking-actions layout into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"line_item_details_layout"},
            new int[] {5},
            new int[] {R.layout.line_item_details_layout});
        sIncludes.setIncludes(3, 
            new String[] {"tracking_details_action_layout"},
            new int[] {6},
            new int[] {R.layout.tracking_details_action_layout});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding tags, so they are looked up by id into slots 4 and 7
        // to 15.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.body_layout, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.tab_divider, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
        sViewsWithIds.put(R.id.storage_selection_layout, 12);
        sViewsWithIds.put(R.id.barcode_scan, 13);
        sViewsWithIds.put(R.id.barcode_scan_progress, 14);
        sViewsWithIds.put(R.id.select_storage, 15);
    }

    /**
     * Only forwards to the base binding, which holds the view and included-binding fields used
     * below.
     */
    public LineItemDetailsBinding2(DataBindingComponent bindingComponent, View root, LinearLayout layout,
            BarcodeScannerSectionBinding barcodeScannerSection, ItemSummaryBinding itemSummary,
            InsetAwareCoordinatorLayout coordinatorLayout) {
        super(bindingComponent, root, layout, barcodeScannerSection, itemSummary, coordinatorLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask that executeBindings tests, so a full rebind resends
                // all four values.
                mDirtyFlags = 0x40L;
        }
        // Both included bindings are invalidated too, so their own passes reapply everything.
        barcodeLayout.invalidateAll();
        itemDetailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included binding has unapplied changes.
        if (barcodeLayout.hasPendingBindings()) {
            return true;
        }
        if (itemDetailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id also notifies observers under the same id; unknown ids return false.
        if (38 == variableId) {
            mPrimaryText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
            return true;
        }
        if (64 == variableId) {
            mSecondaryText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(64);
            super.requestRebind();
            return true;
        }
        if (35 == variableId) {
            // For example, setting the item sets 0x10, which matches only mask 0x50. The next pass
            // resends the item and its unit and leaves the three texts alone.
            mItemDetails = (ItemsList) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
            return true;
        }
        if (1 == variableId) {
            mHintText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barcodeLayout.setLifecycleOwner(lifecycleOwner);
        itemDetailsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the barcode section and 1 the item summary; only field id 0 marks a bit
        // (0x1 or 0x2). Neither bit is in any mask used by executeBindings, so such a change only
        // makes this binding pending and resends no value.
        switch (localFieldId) {
            case 0 :
                return onChangeBarcodeLayout((BarcodeScannerSectionBinding) object, fieldId);
            case 1 :
                return onChangeItemDetailsLayout((ItemSummaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarcodeLayout(BarcodeScannerSectionBinding barcodeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailsLayout(ItemSummaryBinding itemDetailsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a change made during the pass triggers
        // another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String primaryText = mPrimaryText;
        String secondaryText = mSecondaryText;
        ItemsList itemDetails = mItemDetails;
        String hintText = mHintText;
        String itemDetailsUnit = null;

        if ((dirtyFlags & 0x50L) != 0) {
            // A null item gives a null unit, which is still passed on to the item summary.
            itemDetailsUnit = itemDetails != null ? itemDetails.getUnit() : null;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The whole item goes to the barcode section; only its unit goes to the item summary.
            this.itemDetailsLayout.setUnit(itemDetailsUnit);
            this.barcodeLayout.setItemDetails(itemDetails);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.barcodeLayout.setSecondaryText(secondaryText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.barcodeLayout.setPrimaryText(primaryText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.barcodeLayout.setHintText(hintText);
        }
        // Runs both children in this same pass, so the values just set reach their views now.
        executeBindingsOn(barcodeLayout);
        executeBindingsOn(itemDetailsLayout);
    }
    // dirty flag
    public long mDirtyFlags;
}
