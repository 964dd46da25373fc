/*
 * Gives typed access to the warehouse layout's warehouses_layout container, which ItemFormBinding
 * binds through its item_warehouse_section child; bind throws a NullPointerException naming the id
 * if the container is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_form_warehouse.xml: the item form's warehouse rows, one child per warehouse.
 */
public final class ItemFormWarehouseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Only the container is typed here; any rows inside it are not bound by this class, so the
     * caller must find or add them.
     */
    @NonNull
    public final LinearLayout warehousesLayout;

    public ItemFormWarehouseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout warehousesLayout) {
        this.rootView = rootView;
        this.warehousesLayout = warehousesLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the caller gets the root without LayoutParams from its
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormWarehouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_form_warehouse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemFormWarehouseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.warehouses_layout;
            // The search runs below rootView, so the root itself is not matched even if it carries
            // this id.
            LinearLayout warehousesLayout = ViewBindings.findChildViewById(rootView, id);
            if (warehousesLayout == null) {
                break missingId;
            }
            // The cast throws ClassCastException if item_form_warehouse's root is another view
            // type.
            return new ItemFormWarehouseBinding((LinearLayout) rootView, warehousesLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
