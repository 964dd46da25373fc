/*
 * Binds a LineItem onto a line-item view: the item image, the name, and an SKU text that is hidden
 * when the SKU is empty. The base class also receives optional discount and quantity sections and
 * views found by id, such as the close icon and the done text. setLineItem sets bit 1 of
 * dirtyFlags and invalidateAll sets bit 2. When either bit is set, executeBindings clears the
 * flags and rewrites all four targets from the current item.
 */
package app.databinding;

import android.text.SpannedString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.util.ViewBindingsKt;

import common.ItemImageBindingAdapter;

public final class LineItemBinding extends LineItemBindingBase {
    /**
     * Maps views that have an id and no binding tag to slots 6 to 14; the static block fills it
     * before any instance is built.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the line item changed, bit 2 means a full invalidation, and bits 4 and 8 record
     * the SKU branch. The constructor sets it to -1 after super, and invalidateAll then replaces
     * that with 2.
     */
    public long dirtyFlags;

    public LineItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, found by binding tags and through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // Slots 0 to 5 are the tagged views, 6 to 14 the views found by id; the discount section and
    // the quantity stepper are plain includes, bound from their roots when the layout has them.
    private LineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[9],
                bindings[6] != null ? DiscountSectionBinding.bind((View) bindings[6]) : null,
                (RobotoMediumTextView) bindings[14], (ImageView) bindings[1], (RobotoMediumTextView) bindings[2],
                bindings[7] != null ? ItemPriceIncludeBinding.bind((View) bindings[7]) : null,
                (RobotoRegularTextView) bindings[3], (LinearLayout) bindings[11], (RobotoRegularTextView) bindings[12]);
        this.dirtyFlags = -1L;
        // Clears the tags the layout used to mark bound views; setRootTag then stores this binding
        // on the root.
        this.itemImage.setTag(null);
        this.nameText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        ((RelativeLayout) bindings[5]).setTag(null);
        this.skuView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.discount_layout, 6);
        sViewsWithIds.put(R.id.quantity_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.close, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.unit_layout, 11);
        sViewsWithIds.put(R.id.unit_value, 12);
        sViewsWithIds.put(R.id.action_layout, 13);
        sViewsWithIds.put(R.id.done, 14);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only id 34, the line item; other ids return false, and a value that is not a
     * LineItem throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (34 != variableId) {
            return false;
        }
        setLineItem((LineItem) variable);
        return true;
    }

    /**
     * Stores the item, which may be null, marks bit 1 under the lock, notifies property 34 and
     * schedules a rebind.
     */
    @Override
    public final void setLineItem(@Nullable LineItem LineItem) {
        this.lineItem = LineItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String itemName;
        String imageId;
        String sku;
        SpannedString skuText;
        int skuVisibility;
        // Snapshots and clears the flags under the lock, so a change made during binding triggers
        // a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LineItem lineItem = this.lineItem;
        // These defaults serve a null item: no image id, no name and no SKU, so the SKU view ends
        // up GONE.
        skuVisibility = 0;
        imageId = null;
        sku = null;
        skuText = null;
        itemName = null;
        if ((dirtyFlags & 3) != 0) {
            if (lineItem != null) {
                imageId = lineItem.getImage_document_id();
                sku = lineItem.getSku();
                itemName = lineItem.getName();
            }
            // A null or empty SKU sets visibility to 8 (GONE), and buildSkuText is still called
            // with it. Example: sku "" makes skuIsEmpty true and skuVisibility 8.
            boolean skuIsEmpty = TextUtils.isEmpty(sku);
            skuText = ViewBindingsKt.buildSkuText(getRoot().getContext(), sku);
            if ((dirtyFlags & 3) != 0) {
                if (skuIsEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (skuIsEmpty) {
                skuVisibility = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The image is bound with the zf_size_70dp dimension, resolved from the image view's
            // own resources.
            ItemImageBindingAdapter.bindItemImage(this.itemImage, imageId, this.itemImage.getResources().getDimension(R.dimen.zf_size_70dp));
            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.skuView, skuText);
            this.skuView.setVisibility(skuVisibility);
        }
    }
}
