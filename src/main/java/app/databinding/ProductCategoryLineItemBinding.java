/*
 * Binds the product_category_line_item layout, a LinearLayout root with four text views for name,
 * code, description and parent name. bind first rejects a null root, then resolves the four ids in
 * order. It returns a binding when all four exist and otherwise throws with the first missing id's
 * resource name. Both inflate overloads inflate the layout without letting the inflater attach it
 * and finish in bind.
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

/**
 * View binding for res/layout/product_category_line_item.xml.
 */
public final class ProductCategoryLineItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView parentNameText;

    public ProductCategoryLineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView codeText, @NonNull TextView descriptionText, @NonNull TextView parentNameText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.codeText = codeText;
        this.descriptionText = descriptionText;
        this.parentNameText = parentNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductCategoryLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductCategoryLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_category_line_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws from addView.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ProductCategoryLineItemBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException with the message rootView before any lookup runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        int id;
        // Lookups run name_text, code_text, description_text, parent_name_text; e.g. a layout that
        // lacks both code_text and parent_name_text fails with code_text in the message.
        missingId: {
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.code_text;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.parent_name_text;
            TextView parentNameText = ViewBindings.findChildViewById(rootView, id);
            if (parentNameText == null) {
                break missingId;
            }
            // All four were found; the cast requires the root to be a LinearLayout.
            return new ProductCategoryLineItemBinding((LinearLayout) rootView, nameText, codeText, descriptionText, parentNameText);
        }
        // Only the failure path reaches here, with id set by the last lookup attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
