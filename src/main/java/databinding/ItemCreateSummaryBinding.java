/*
 * Binds the summary layout's excise row: the LinearLayout that holds it and the TextView showing
 * the excise product. bind looks the two up in a fixed order and builds the holder only when both
 * are found. inflate reaches the same result by building the tree first.
 */
package databinding;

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

/**
 * View binding for res/layout/item_create_summary.xml: the excise product row (UAE).
 */
public final class ItemCreateSummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout exciseLayout;

    @NonNull
    public final TextView exciseProduct;

    public ItemCreateSummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout exciseLayout, @NonNull TextView exciseProduct) {
        this.rootView = rootView;
        this.exciseLayout = exciseLayout;
        this.exciseProduct = exciseProduct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_create_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups stop at the first miss. If both excise_layout and excise_product are absent,
            // id still holds excise_layout when the block is left, so the message names that one.
            id = R.id.excise_layout;
            LinearLayout exciseLayout = ViewBindings.findChildViewById(rootView, id);
            if (exciseLayout == null) {
                break missingId;
            }
            // Reassigning id before each lookup keeps the error message tied to the view that was
            // actually not found.
            id = R.id.excise_product;
            TextView exciseProduct = ViewBindings.findChildViewById(rootView, id);
            if (exciseProduct == null) {
                break missingId;
            }
            // Both children have passed their null checks here, so each value handed to the
            // constructor is non-null, matching the @NonNull annotations.
            return new ItemCreateSummaryBinding((LinearLayout) rootView, exciseLayout, exciseProduct);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
