/*
 * Gives typed access to the item code layout's two text views, the code value and its description.
 * ItemFormBinding obtains it by calling bind on its item_code_layout child. bind checks
 * item_code_value before item_code_description and stops at the first one missing.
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
 * View binding for res/layout/item_form_item_code_layout.xml: the item form's item code (HSN/SAC
 * style classification) value and the description of the matching code.
 */
public final class ItemFormItemCodeLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by id item_code_value and checked first, so if both text views are missing the error
     * names this one.
     */
    @NonNull
    public final TextView itemCodeValue;

    /**
     * Found by id item_code_description; it is looked up only after itemCodeValue was found.
     */
    @NonNull
    public final TextView itemCodeDescription;

    public ItemFormItemCodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCodeValue, @NonNull TextView itemCodeDescription) {
        this.rootView = rootView;
        this.itemCodeValue = itemCodeValue;
        this.itemCodeDescription = itemCodeDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormItemCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormItemCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the return value is always this layout's root; addView
        // below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_form_item_code_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemFormItemCodeLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_code_value;
            TextView itemCodeValue = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeValue == null) {
                break missingId;
            }
            // Reassigning id before each lookup is what lets the shared error path report the
            // right view.
            id = R.id.item_code_description;
            TextView itemCodeDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeDescription == null) {
                break missingId;
            }
            return new ItemFormItemCodeLayoutBinding((LinearLayout) rootView, itemCodeValue, itemCodeDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
