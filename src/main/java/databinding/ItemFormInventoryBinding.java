/*
 * Gives typed access to the inventory layout's opening_stock text field, built through bind after
 * inflation or from an existing view, and throws NullPointerException naming the id when that
 * field is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_form_inventory.xml: the item form's inventory section, whose opening stock decides
 * whether the batch / serial number details show.
 */
public final class ItemFormInventoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This binding only exposes the field; it does no parsing or validation of the opening stock
     * text it holds.
     */
    @NonNull
    public final EditText openingStock;

    public ItemFormInventoryBinding(@NonNull LinearLayout rootView, @NonNull EditText openingStock) {
        this.rootView = rootView;
        this.openingStock = openingStock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without LayoutParams from its layout_ attributes until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_form_inventory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates to bind, so inflating and binding an existing view go through the same checks.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemFormInventoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.opening_stock;
            EditText openingStock = ViewBindings.findChildViewById(rootView, id);
            if (openingStock == null) {
                break missingId;
            }
            return new ItemFormInventoryBinding((LinearLayout) rootView, openingStock);
        }
        // Reached only by the break above; id still holds R.id.opening_stock, the single lookup
        // this binding makes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
