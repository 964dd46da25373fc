/*
 * Keeps a batch details screen in step with four bound values and two included child bindings.
 * Each setter records its change as a bit in dirtyFlags and requests a rebind. executeBindings
 * then takes those bits and sends only the changed values to the children, which then run their
 * own bindings. invalidateAll, the lifecycle owner and pending-binding checks are also passed down
 * to both children.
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

public final class BatchDetailsBinding2 extends BatchBindingBase {
    /**
     * Sized 18 because the bound views use indices 0 to 17. The static block below fills in the
     * included layouts and the table from view id to index.
     */
    @Nullable public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
    @Nullable public static final SparseIntArray viewIdToIndex;
    // Bits 1 and 2 track the included bindings, 4 to 32 the variables, 64 a full rebind.
    public long dirtyFlags;

    static {
        // The line item layout is included as view index 5 inside the view at index 2, and the
        // tracking action layout as index 6 inside index 3.
        includedLayouts.setIncludes(2, new String[]{"line_item_details_layout"}, new int[]{5}, new int[]{R.layout.line_item_details_layout});
        includedLayouts.setIncludes(3, new String[]{"tracking_details_action_layout"}, new int[]{6}, new int[]{R.layout.tracking_details_action_layout});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.toolbar, 4);
        viewIdToIndex.put(R.id.toolbar_layout, 7);
        viewIdToIndex.put(R.id.body_layout, 8);
        viewIdToIndex.put(R.id.add_initial_batch_layout, 9);
        viewIdToIndex.put(R.id.select_initial_batch, 10);
        viewIdToIndex.put(R.id.add_initial_batch, 11);
        viewIdToIndex.put(R.id.batch_layout, 12);
        viewIdToIndex.put(R.id.remove_batch, 13);
        viewIdToIndex.put(R.id.batches, 14);
        viewIdToIndex.put(R.id.batch_addition_layout, 15);
        viewIdToIndex.put(R.id.select_existing_batch, 16);
        viewIdToIndex.put(R.id.add_batch, 17);
    }

    @Override
    public void executeBindings() {
        long j;
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // then sets a fresh bit and asks for another pass, and its change is not lost.
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        String str = this.mCompanyId;
        String str2 = this.mOrganizationId;
        ItemsList itemsList = this.mItem;
        String str3 = this.mItemId;
        // Each mask pairs one variable bit with the full-rebind bit 64: 68 for company id, 72 for
        // organisation id, 80 for the item and 96 for the item id. After setVariable(38, x), j is
        // 4, so only 68 & j is nonzero and only setCompanyId runs. After invalidateAll, j is 64
        // and all four setters run.
        long j2 = 68 & j;
        long j3 = 72 & j;
        long j4 = 80 & j;
        // The unit is read only when the item bit is set and the item is present. A null item
        // passes a null unit to the tracking layout.
        String unit = (j4 == 0 || itemsList == null) ? null : itemsList.getUnit();
        long j5 = j & 96;
        if (j4 != 0) {
            trackingDetailsAction.setUnit(unit);
            lineItemDetails.setItem(itemsList);
        }
        if (j3 != 0) {
            lineItemDetails.setOrganizationId(str2);
        }
        if (j5 != 0) {
            lineItemDetails.setItemId(str3);
        }
        if (j2 != 0) {
            lineItemDetails.setCompanyId(str);
        }
        ViewDataBinding.executeBindingsOn(this.lineItemDetails);
        ViewDataBinding.executeBindingsOn(this.trackingDetailsAction);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.lineItemDetails.hasPendingBindings()) {
            return true;
        }
        return this.trackingDetailsAction.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64, rather than or-ing it in, drops any single variable bits, which costs
            // nothing because bit 64 alone makes every mask in executeBindings match.
            this.dirtyFlags = 64L;
        }
        this.lineItemDetails.invalidateAll();
        this.trackingDetailsAction.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i2) {
        // Field id 0 maps to bit 1 and field id 1 maps to bit 2. Only change kind 0 marks the
        // binding dirty and returns true; any other field id or kind returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.lineItemDetails.setLifecycleOwner(lifecycleOwner);
        this.trackingDetailsAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Each known id stores its value in the matching field, sets that field's bit, reports the
        // change under the same id and requests a rebind. An unknown id returns false. A value of
        // the wrong type fails at the cast, before any state changes.
        if (38 == i) {
            this.mCompanyId = (String) obj;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
            return true;
        } else if (64 == i) {
            this.mOrganizationId = (String) obj;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(64);
            super.requestRebind();
            return true;
        } else if (35 == i) {
            this.mItem = (ItemsList) obj;
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
            return true;
        } else if (60 != i) {
            return false;
        } else {
            this.mItemId = (String) obj;
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            notifyPropertyChanged(60);
            super.requestRebind();
            return true;
        }
    }

    public BatchDetailsBinding2(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, BarcodeScannerSectionBinding barcodeScannerSectionBinding, ItemSummaryBinding itemSummaryBinding, InsetAwareCoordinatorLayout insetAwareCoordinatorLayout) {
        super(dataBindingComponent, view, linearLayout, barcodeScannerSectionBinding, itemSummaryBinding, insetAwareCoordinatorLayout);
    }
}
