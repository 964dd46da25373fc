/*
 * Binds an items list screen by passing three values, a sharedPrefs string, the ItemsList and a
 * currency code, down to a nested ItemSummaryBinding. setVariable stores a value and raises its
 * bit, invalidateAll raises a full-refresh bit, and executeBindings reads and clears the bits
 * under a lock, pushes the changed values into itemSummary and then runs its bindings. Pending
 * work, invalidation and the lifecycle owner all reach the nested binding too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.list.ItemsList;

public final class ItemsListBinding2 extends ItemsListBaseBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 1 nested summary changed, 2 sharedPrefs, 4 itemsList, 8 currencyCode, 16 full
     * invalidate.
     */
    public long pendingFlags;

    static {
        // Layout metadata: slot 1 includes line_item_details_layout into slot 7, and viewIdMap
        // gives view ids slots 4 to 6 and 8 to 17, eighteen slots in all.
        includedLayouts = new IncludedLayouts(18);
        includedLayouts.setIncludes(1, new String[]{"line_item_details_layout"}, new int[]{7}, new int[]{R.layout.line_item_details_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_layout, 4);
        viewIdMap.put(R.id.progressbar, 5);
        viewIdMap.put(R.id.empty_text_layout, 6);
        viewIdMap.put(R.id.root_view, 8);
        viewIdMap.put(R.id.app_bar_layout, 9);
        viewIdMap.put(R.id.search_layout, 10);
        viewIdMap.put(R.id.tracking_details_layout, 11);
        viewIdMap.put(R.id.source_tracking_details_label, 12);
        viewIdMap.put(R.id.tracking_details_recycler_view, 13);
        viewIdMap.put(R.id.destination_tracking_details_layout, 14);
        viewIdMap.put(R.id.horizontal_divider, 15);
        viewIdMap.put(R.id.dest_tracking_details_label, 16);
        viewIdMap.put(R.id.destination_tracking_details_recycler_view, 17);
    }

    public ItemsListBinding2(DataBindingComponent _bindingComponent, View _root, LinearLayout titleLayout, ItemSummaryBinding itemSummary, FrameLayout progressBar, LinearLayout emptyTextLayout) {
        super(_bindingComponent, _root, titleLayout, itemSummary, progressBar, emptyTextLayout);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        String sharedPrefs = this.sharedPrefs;
        ItemsList limit = this.itemsList;
        String currency_code = this.currencyCode;
        // Each mask pairs a value's bit with 16, so invalidateAll pushes all three; for example,
        // after only setVariable(60, code), flags is 8, 8 & 24 is 8, and only setCurrencyCode
        // runs.
        long sharedPrefsDirty = flags & 18;
        long currencyCodeDirty = flags & 24;
        if ((flags & 20) != 0) {
            this.itemSummary.setItemsList(limit);
        }
        if (currencyCodeDirty != 0) {
            this.itemSummary.setCurrencyCode(currency_code);
        }
        if (sharedPrefsDirty != 0) {
            this.itemSummary.setSharedPrefs(sharedPrefs);
        }
        // Runs every time, even if no bit matched, so the summary's own pending changes are
        // applied now.
        ViewDataBinding.executeBindingsOn(this.itemSummary);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Also true when only the nested summary has work pending.
        return this.itemSummary.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 16;
        }
        // Invalidates the summary too, since bit 16 alone only re-pushes values into it.
        this.itemSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ItemSummaryBinding itemSummaryBinding = (ItemSummaryBinding) obj;
        // Only fieldId 0 sets bit 1; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so the nested summary follows the same lifecycle.
        this.itemSummary.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Accepts ids 64, 35 and 60; any other id returns false and stores nothing.
        if (64 == variableId) {
            this.sharedPrefs = (String) obj;
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            notifyPropertyChanged(64);
            super.requestRebind();
            return true;
        } else if (35 == variableId) {
            this.itemsList = (ItemsList) obj;
            synchronized (this) {
                this.pendingFlags |= 4;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
            return true;
        } else if (60 != variableId) {
            return false;
        } else {
            this.currencyCode = (String) obj;
            synchronized (this) {
                this.pendingFlags |= 8;
            }
            notifyPropertyChanged(60);
            super.requestRebind();
            return true;
        }
    }
}
