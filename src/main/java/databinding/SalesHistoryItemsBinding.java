/*
 * Binds the sales history items card, whose only tracked child is a RecyclerView; bind finds it,
 * or throws naming its id if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/sales_history_items.xml.
 */
public final class SalesHistoryItemsBinding implements ViewBinding {
    /**
     * The root is a MaterialCardView, so bind's cast fails for a layout with any other top-level
     * view.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final RecyclerView salesItemsList;

    public SalesHistoryItemsBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView salesItemsList) {
        this.rootView = rootView;
        this.salesItemsList = salesItemsList;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesHistoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesHistoryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the card itself, not the parent.
        View root = inflater.inflate(R.layout.sales_history_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SalesHistoryItemsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sales_items_list;
            // The search covers the root's children and their descendants, so the card itself can
            // never match this id.
            RecyclerView salesItemsList = ViewBindings.findChildViewById(rootView, id);
            if (salesItemsList == null) {
                break missingId;
            }
            return new SalesHistoryItemsBinding((MaterialCardView) rootView, salesItemsList);
        }
        // With only one lookup, id can only be sales_items_list here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
