/*
 * Binds one item list row to an ItemListDetails. The constructor turns the ten slots that
 * mapBindings fills into the parent binding's views and two include bindings. executeBindings then
 * copies the item's name, SKU and formatted sales rate into the text views. setVariable and
 * invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings takes and clears those bits in one locked step, and it touches views only when
 * bit 1 (item set) or bit 2 (full rebind) is present.
 */
package app.databinding;

import android.text.SpannedString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.util.ViewBindingsKt;

import databinding.RetailItemLayoutBinding;
import item.data.model.ItemListDetails;

public final class ItemRowBinding extends RetailItemLayoutBinding {

    /**
     * Maps the four views found by id to slots 6 to 9 of the array that mapBindings fills; these
     * slot numbers must match the indices the private constructor reads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.unit_row, 6);
        sViewsWithIds.put(R.id.quantity_layout, 7);
        sViewsWithIds.put(R.id.item_image, 8);
        sViewsWithIds.put(R.id.add_btn, 9);
    }

    /**
     * Pending-change bits: 1 means the item changed, 2 means every view must be rebound, and zero
     * means no rebind is pending.
     */
    public long mDirtyFlags;

    public ItemRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 must cover the highest slot read below, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Slots 0 to 5 are the tagged views (binding_1 to binding_5 below the card), 6 to 9 the views
    // found by id; the two includes are plain view bindings, bound from their roots.
    private ItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (quantity_layout) and slot 6 (unit_row) are wrapped in their include bindings
        // only when present, so the parent gets null for an include the layout lacks.
        super(bindingComponent, root, (RobotoMediumTextView) bindings[9], (LinearLayout) bindings[2],
                (ImageView) bindings[8], (RobotoMediumTextView) bindings[3], (RobotoRegularTextView) bindings[5],
                bindings[7] != null ? ItemPriceIncludeBinding.bind((View) bindings[7]) : null,
                (RobotoRegularTextView) bindings[4],
                bindings[6] != null ? ItemStockIncludeBinding.bind((View) bindings[6]) : null);
        // Starts with every bit set; the invalidateAll call below replaces this with bit 2 alone.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views, which leaves their
        // tags free.
        this.container.setTag(null);
        this.nameText.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.skuText.setTag(null);
        this.salesRate.setTag(null);
        setRootTag(root);
        // Queues the first pass; with no item yet, it clears the name and hides both the SKU and
        // the rate.
        invalidateAll();
    }

    /**
     * Returns false for every field, so only setVariable and invalidateAll ever mark this row
     * dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing inside the lock means a change that arrives during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemListDetails itemListDetails = this.item;
        int rateVisibility = 0;
        int skuVisibility = 0;
        SpannedString skuBuildSkuText = null;
        String sku = null;
        String itemName = null;
        String salesRateFormatted = null;
        // Data views refresh when either bit 1 or bit 2 is set.
        if ((dirtyFlags & 3L) != 0) {
            // With a null item all three strings stay null, so the name is cleared and the SKU and
            // rate are hidden.
            if (itemListDetails != null) {
                sku = itemListDetails.getSku();
                itemName = itemListDetails.getName();
                salesRateFormatted = itemListDetails.getSales_rate_formatted();
            }
            boolean skuUtilsIsEmpty = TextUtils.isEmpty(sku);
            skuBuildSkuText = ViewBindingsKt.buildSkuText(getRoot().getContext(), sku);
            boolean salesRateUtilsIsEmpty = TextUtils.isEmpty(salesRateFormatted);
            if ((dirtyFlags & 0x3L) != 0) {
                if (skuUtilsIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (salesRateUtilsIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: sku "" and rate "10.00" give skuText GONE and salesRate VISIBLE.
            skuVisibility = skuUtilsIsEmpty ? View.GONE : View.VISIBLE;
            rateVisibility = salesRateUtilsIsEmpty ? View.GONE : View.VISIBLE;
        }
        // salesRate gets its formatted text and a visibility here.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(nameText, itemName);
            TextViewBindingAdapter.setText(salesRate, salesRateFormatted);
            salesRate.setVisibility(rateVisibility);
            TextViewBindingAdapter.setText(skuText, skuBuildSkuText);
            skuText.setVisibility(skuVisibility);
        }
    }

    /**
     * Stays true until executeBindings zeroes the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by bit 2; bit 2 alone still
            // passes the 0x3 checks, so every view is refreshed.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Handles only variable id 34. It stores the item, sets bit 1 and requests a rebind; a
        // value that is not an ItemListDetails fails the cast. Any other id returns false so the
        // caller knows it was not consumed.
        if (34 == variableId) {
            this.item = (ItemListDetails) variable;
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
