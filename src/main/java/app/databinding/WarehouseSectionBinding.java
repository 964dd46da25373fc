/*
 * Holds typed references to the views of the warehouse_section layout so callers can reach them
 * without their own lookups. Either inflate path ends in bind, which looks up four required
 * children in a fixed order and binds the container child through its own ContainerBinding. It
 * then returns an object whose fields never change. A missing child stops binding with an
 * exception rather than leaving a field null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import databinding.ContainerBinding;

/**
 * View binding for res/layout/warehouse_section.xml.
 */
public final class WarehouseSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ContainerBinding container;

    /** The warehouse (or location) rows, one per opening stock line. */
    @NonNull
    public final LinearLayout warehouseContainer;

    /** Adds a warehouse row. */
    @NonNull
    public final TextView addWarehouseButton;

    /** The duplicate-warehouse error. */
    @NonNull
    public final TextView warehouseError;

    /**
     * Stores the views exactly as given and does no lookup or check, so only bind ties each field
     * to a view found in the layout.
     */
    public WarehouseSectionBinding(@NonNull LinearLayout rootView, @NonNull ContainerBinding container, @NonNull LinearLayout warehouseContainer, @NonNull TextView addWarehouseButton, @NonNull TextView warehouseError) {
        this.warehouseError = warehouseError;
        this.addWarehouseButton = addWarehouseButton;
        this.warehouseContainer = warehouseContainer;
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WarehouseSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarehouseSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params, with the attach flag false;
        // the view is added explicitly when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.warehouse_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static WarehouseSectionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the view it sought, so
        // the message below names the first absent child. For example, a layout lacking both
        // add_warehouse_button and warehouse_error reports only add_warehouse_button.
        missingId: {
            id = R.id.container;
            View containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }
            // The container child is bound before warehouse_container is checked, so an exception
            // from ContainerBinding.bind surfaces ahead of any later missing-id report.
            ContainerBinding container = ContainerBinding.bind(containerView);
            id = R.id.warehouse_container;
            LinearLayout warehouseContainer = ViewBindings.findChildViewById(rootView, id);
            if (warehouseContainer == null) {
                break missingId;
            }
            id = R.id.add_warehouse_button;
            TextView addWarehouseButton = ViewBindings.findChildViewById(rootView, id);
            if (addWarehouseButton == null) {
                break missingId;
            }
            id = R.id.warehouse_error;
            TextView warehouseError = ViewBindings.findChildViewById(rootView, id);
            if (warehouseError == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with ClassCastException, after all children were found.
            return new WarehouseSectionBinding((LinearLayout) rootView, container, warehouseContainer, addWarehouseButton, warehouseError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
