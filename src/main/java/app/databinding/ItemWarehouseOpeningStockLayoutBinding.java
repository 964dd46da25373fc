/*
 * Exposes the warehouse opening stock card layout through data binding: the CardView root, a
 * warehouse row, a line items container and an expand icon. The public constructor maps four slots
 * by binding tag, with slot 0 as the card itself, and the private constructor assigns the fields.
 * The layout has no variables, so setVariable and onFieldChange always return false, and
 * executeBindings only clears the flag that invalidateAll sets.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/item_warehouse_opening_stock_layout.xml (root tag "layout/item_warehouse_opening_stock_layout_0"): its 4 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ItemWarehouseOpeningStockLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final LinearLayout lineItemsLayout;

    @NonNull
    public final LinearLayout warehouseLayout;

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the value to 0x1
     * and the first rebind sets it to 0.
     */
    private long mDirtyFlags = -1;

    public ItemWarehouseOpeningStockLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: 0 is the card root, 1 the warehouse layout, 2 the line items layout
        // and 3 the expand icon, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemWarehouseOpeningStockLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.expandIcon = (ImageView) bindings[3];
        this.lineItemsLayout = (LinearLayout) bindings[2];
        this.warehouseLayout = (LinearLayout) bindings[1];
        this.cardView.setTag(null);
        this.warehouseLayout.setTag(null);
        // Registers this binding on the root so that it can be retrieved from the card later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against executeBindings clearing the same field.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemWarehouseOpeningStockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true, the inflated card is added
        // to root.
        return ViewDataBinding.<ItemWarehouseOpeningStockLayoutBinding>inflateInternal(inflater, R.layout.item_warehouse_opening_stock_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemWarehouseOpeningStockLayoutBinding bind(@NonNull View view) {
        return (ItemWarehouseOpeningStockLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_warehouse_opening_stock_layout);
    }
}
