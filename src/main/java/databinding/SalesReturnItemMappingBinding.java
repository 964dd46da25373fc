/*
 * Binds the sales return item-mapping screen: a LinearLayout of items and an included close/save
 * section, which is bound through its own binding class. bind finds items, then view2, and hands
 * view2's view to the nested binding. The constructor then derives two more fields from these.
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
import app.databinding.CloseSaveBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/sales_return_item_mapping.xml.
 */
public final class SalesReturnItemMappingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout items;

    /**
     * view2 and closeSave refer to the same CloseSaveBinding instance, both assigned from one
     * argument.
     */
    @NonNull
    public final CloseSaveBinding view2;

    @NonNull
    public final CloseSaveBinding closeSave;

    /**
     * Built in the constructor around items, so its root is the same LinearLayout object as the
     * items field.
     */
    @NonNull
    public final SalesReturnItemMappingReturnItemsLayoutBinding returnItemsLayout;

    /**
     * Takes only three arguments; closeSave and returnItemsLayout are derived here and never
     * passed in.
     */
    public SalesReturnItemMappingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout items, @NonNull CloseSaveBinding view2) {
        this.rootView = rootView;
        this.items = items;
        this.view2 = view2;
        this.closeSave = view2;
        this.returnItemsLayout = new SalesReturnItemMappingReturnItemsLayoutBinding(items);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesReturnItemMappingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesReturnItemMappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sales_return_item_mapping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SalesReturnItemMappingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.items;
            LinearLayout items = ViewBindings.findChildViewById(rootView, id);
            if (items == null) {
                break missingId;
            }
            id = R.id.view2;
            // Kept as a plain View because it is only used to build the nested binding below.
            View view2View = ViewBindings.findChildViewById(rootView, id);
            if (view2View == null) {
                break missingId;
            }
            // Runs only after view2 is found; an exception from the nested bind is not caught
            // here, so it propagates in place of the missing-id message.
            CloseSaveBinding view2 = CloseSaveBinding.bind(view2View);
            return new SalesReturnItemMappingBinding((LinearLayout) rootView, items, view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
