package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import databinding.QuantityLayoutBinding;

/**
 * View binding for res/layout/batch_price_group_header.xml.
 */
public final class BatchPriceGroupHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final QuantityLayoutBinding quantityLayout;

    @NonNull
    public final LinearLayout itemContainer;

    public BatchPriceGroupHeaderBinding(@NonNull LinearLayout rootView, @NonNull QuantityLayoutBinding quantityLayout, @NonNull LinearLayout itemContainer) {
        this.rootView = rootView;
        this.quantityLayout = quantityLayout;
        this.itemContainer = itemContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchPriceGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchPriceGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.batch_price_group_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BatchPriceGroupHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.quantity_layout;
            View quantityLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (quantityLayoutView == null) {
                break missingId;
            }
            QuantityLayoutBinding quantityLayout = QuantityLayoutBinding.bind(quantityLayoutView);
            id = R.id.item_container;
            LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }
            return new BatchPriceGroupHeaderBinding((LinearLayout) rootView, quantityLayout, itemContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
