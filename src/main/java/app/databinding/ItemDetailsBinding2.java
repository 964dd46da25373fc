/*
 * Binds five variables (item name, description, storage name, bin location and an ItemsList item)
 * into two included layouts: the line item details binding and the tracking details binding.
 * setVariable stores a value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags under the lock, pushes only the changed values to the included
 * bindings and flushes both. invalidateAll sets a bit that every mask includes, forcing a full
 * push. Lifecycle owners, invalidation and pending-binding checks are all forwarded to both
 * includes.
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

public final class ItemDetailsBinding2 extends ItemDetailsBindingBase {

    /**
     * Describes the layouts added through include tags. The constructor argument is the total slot
     * count, and each setIncludes call records, for a parent slot, the layout name, the slot the
     * include occupies and its layout resource.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes: 4, 8, 16, 32 and 64 mark the five variables, 1 and 2 the two
     * observed child bindings, and 128 a full invalidation. Every read and write happens inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(2, new String[]{"line_item_details_layout"}, new int[]{5},
                new int[]{R.layout.line_item_details_layout});
        sIncludes.setIncludes(3, new String[]{"tracking_details_action_layout"}, new int[]{6},
                new int[]{R.layout.tracking_details_action_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.initial_storage_selection_layout, 9);
        sViewsWithIds.put(R.id.select_initial_storage, 10);
        sViewsWithIds.put(R.id.initial_barcode_scan, 11);
        sViewsWithIds.put(R.id.initial_barcode_scan_progress, 12);
        sViewsWithIds.put(R.id.storages, 13);
        sViewsWithIds.put(R.id.storage_selection_layout, 14);
        sViewsWithIds.put(R.id.barcode_scan, 15);
        sViewsWithIds.put(R.id.barcode_scan_progress, 16);
        sViewsWithIds.put(R.id.select_storage, 17);
        sViewsWithIds.put(R.id.bin_information_layout, 18);
        sViewsWithIds.put(R.id.view_bin_information, 19);
        sViewsWithIds.put(R.id.info_down_arrow, 20);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a setVariable that lands while
        // this method runs leaves its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String itemName = this.itemName;
        String itemDescription = this.itemDescription;
        String storageName = this.storageName;
        ItemsList item = this.item;
        String binLocation = this.binLocation;
        String unit = null;
        // Each mask is the variable's own bit plus 128, so invalidateAll refreshes all five.
        // Example: after setVariable for the item name only, dirtyFlags is 4. 4 & 132 is 4, while
        // 4 & 136, 4 & 144, 4 & 160 and 4 & 192 are all 0, so only setItemName runs.
        long itemNameFlags = dirtyFlags & 132L;
        long itemDescriptionFlags = dirtyFlags & 136L;
        long storageNameFlags = dirtyFlags & 144L;
        long itemFlags = dirtyFlags & 160L;
        long binLocationFlags = dirtyFlags & 192L;
        // The unit is derived from the item, so it is recomputed only when the item bit is set. A
        // null item gives a null unit.
        if (itemFlags != 0L) {
            if (item != null) {
                unit = item.getUnit();
            }
        } else {
            unit = null;
        }
        if (itemFlags != 0L) {
            this.trackingDetailsBinding.setUnit(unit);
            this.lineItemDetailsBinding.setItem(item);
        }

        if (storageNameFlags != 0L) {
            this.lineItemDetailsBinding.setStorageName(storageName);
        }

        if (binLocationFlags != 0L) {
            this.lineItemDetailsBinding.setBinLocation(binLocation);
        }

        if (itemNameFlags != 0L) {
            this.lineItemDetailsBinding.setItemName(itemName);
        }

        if (itemDescriptionFlags != 0L) {
            this.lineItemDetailsBinding.setItemDescription(itemDescription);
        }

        // These two calls run on every pass whatever the flags, so the included bindings apply
        // their pending values right after receiving new ones here.
        ViewDataBinding.executeBindingsOn(this.lineItemDetailsBinding);
        ViewDataBinding.executeBindingsOn(this.trackingDetailsBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the flag read is under the lock. If this binding is clean, the answer falls to the
        // two included bindings, line item details first.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.lineItemDetailsBinding.hasPendingBindings()) {
            return true;
        } else if (this.trackingDetailsBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any single-variable bits, since 128 already
            // selects every mask in executeBindings.
            this.mDirtyFlags = 128L;
        }

        this.lineItemDetailsBinding.invalidateAll();
        this.trackingDetailsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the scanner section and local field 1 the item summary. A change to either
     * with fieldId 0 sets bit 1 or bit 2 and returns true; anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch(localFieldId) {
        case 0:
            return onChangeScannerSection((BarcodeScannerSectionBinding) object, fieldId);
        case 1:
            return onChangeItemSummary((ItemSummaryBinding) object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeScannerSection(BarcodeScannerSectionBinding scannerSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemSummary(ItemSummaryBinding itemSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.lineItemDetailsBinding.setLifecycleOwner(owner);
        this.trackingDetailsBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {


        // Each recognised id casts the value, stores it, sets that variable's bit, notifies
        // property listeners and requests a rebind. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false without touching the flags.
        String descriptionProp;
        if (38 == variableId) {
            descriptionProp = (String)variable;
            this.itemName = descriptionProp;
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(38);
            super.requestRebind();
            return true;
        } else if (1 == variableId) {
            descriptionProp = (String)variable;
            this.itemDescription = descriptionProp;
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            this.notifyPropertyChanged(1);
            super.requestRebind();
            return true;
        } else if (64 == variableId) {
            descriptionProp = (String)variable;
            this.storageName = descriptionProp;
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }

            this.notifyPropertyChanged(64);
            super.requestRebind();
            return true;
        } else {
            if (35 == variableId) {
                ItemsList itemsListProp = (ItemsList)variable;

                this.item = itemsListProp;
                synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
                }

                this.notifyPropertyChanged(35);
                super.requestRebind();
                return true;

            } else if (60 == variableId) {
                descriptionProp = (String)variable;

                this.binLocation = descriptionProp;
                synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
                }

                this.notifyPropertyChanged(60);
                super.requestRebind();
                return true;
            } else {
                return false;
            }
        }
    }

    public ItemDetailsBinding2(DataBindingComponent component, View root, LinearLayout layout,
            BarcodeScannerSectionBinding scannerSection, ItemSummaryBinding itemSummary,
            InsetAwareCoordinatorLayout coordinatorLayout) {
        super(component, root, layout, scannerSection, itemSummary, coordinatorLayout);
    }
}
