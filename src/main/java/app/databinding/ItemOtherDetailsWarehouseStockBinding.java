/*
 * Holds typed references into item_other_details_warehouse_stock: the LinearLayout root, a nested
 * LinearLayout stock_layout and an ImageView stock_view. inflate builds the tree and then calls
 * bind, which resolves stock_layout before stock_view, so the error reports whichever of them is
 * missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_other_details_warehouse_stock.xml.
 */
public final class ItemOtherDetailsWarehouseStockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Distinct from rootView: a child LinearLayout found by the stock_layout id, not the root
     * itself.
     */
    @NonNull
    public final LinearLayout stockLayout;

    @NonNull
    public final ImageView stockView;

    public ItemOtherDetailsWarehouseStockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout stockLayout, @NonNull ImageView stockView) {
        this.rootView = rootView;
        this.stockLayout = stockLayout;
        this.stockView = stockView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherDetailsWarehouseStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherDetailsWarehouseStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root rather than the parent,
        // and bind receives the right tree.
        View root = inflater.inflate(R.layout.item_other_details_warehouse_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemOtherDetailsWarehouseStockBinding bind(@NonNull View rootView) {
        int id;
        // Example: if stock_layout is found but stock_view is not, the second break leaves id at
        // R.id.stock_view and the exception names that resource.
        missingId: {
            id = R.id.stock_layout;
            LinearLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
            if (stockLayout == null) {
                break missingId;
            }
            id = R.id.stock_view;
            ImageView stockView = ViewBindings.findChildViewById(rootView, id);
            if (stockView == null) {
                break missingId;
            }
            return new ItemOtherDetailsWarehouseStockBinding((LinearLayout) rootView, stockLayout, stockView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
