/*
 * Binds the line item footer layout under a LinearLayout root. AddLineItemBinding obtains it from
 * its footer include, and the inflate overloads reach the same bind. That bind requires
 * warehouse_spinner, then recycler_view, and throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/add_line_item_footer.xml: the line's warehouse picker and the list
 * of its (kit) line items.
 */
public final class AddLineItemFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Spinner warehouseSpinner;

    /**
     * Only the view is bound; no adapter or layout manager is set here, and a RecyclerView lacking
     * them shows no items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public AddLineItemFooterBinding(@NonNull LinearLayout rootView, @NonNull Spinner warehouseSpinner, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.warehouseSpinner = warehouseSpinner;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddLineItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddLineItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching inside inflate would return parent rather than this root, so the root is added
        // afterwards. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.add_line_item_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddLineItemFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.warehouse_spinner;
            Spinner warehouseSpinner = ViewBindings.findChildViewById(rootView, id);
            if (warehouseSpinner == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new AddLineItemFooterBinding((LinearLayout) rootView, warehouseSpinner, recyclerView);
        }
        // A missing recycler_view, for example, gives a message ending in ":id/recycler_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
