/*
 * Wraps an inflated autocomplete row so callers reach its root and its single autocomplete_field
 * child as typed fields. inflate builds the layout and hands the new view to bind. bind also
 * accepts a view inflated elsewhere, and it returns a binding only after confirming that the child
 * exists.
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
 * View binding for res/layout/item_create_autocomplete_row.xml: an autocomplete row of the item form (tax rule, vendor); the field is the autocomplete layout its controller drives.
 */
public final class ItemCreateAutocompleteRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout autocompleteField;

    /**
     * Keeps both views exactly as passed and checks neither; bind is the path that verifies them.
     */
    public ItemCreateAutocompleteRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout autocompleteField) {
        this.rootView = rootView;
        this.autocompleteField = autocompleteField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateAutocompleteRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateAutocompleteRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps root as the row itself rather than parent,
        // which is the view bind casts and searches. Attaching happens through addView instead, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_create_autocomplete_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateAutocompleteRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.autocomplete_field;
            LinearLayout autocompleteField = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteField == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the row's root is not a LinearLayout, before
            // any binding is built.
            return new ItemCreateAutocompleteRowBinding((LinearLayout) rootView, autocompleteField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
