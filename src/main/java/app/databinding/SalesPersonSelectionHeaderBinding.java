/*
 * Binds the salesperson selection header, a LinearLayout whose only tracked child is the search
 * field. The field is kept as a plain View, so any view type under that id fits. The selection
 * sheet's binding builds this from the view it finds by id header.
 */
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

/**
 * View binding for res/layout/sales_person_selection_header.xml.
 */
public final class SalesPersonSelectionHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as View, so callers must cast it to use anything beyond View methods.
     */
    @NonNull
    public final View searchField;

    public SalesPersonSelectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull View searchField) {
        this.rootView = rootView;
        this.searchField = searchField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesPersonSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesPersonSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; with attachToParent true a non-null parent is required for addView.
        View root = inflater.inflate(R.layout.sales_person_selection_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SalesPersonSelectionHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Single lookup, so a failure can only report search_field.
            id = R.id.search_field;
            View searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }
            // Reached only if search_field was found; the root must be a LinearLayout for the
            // cast.
            return new SalesPersonSelectionHeaderBinding((LinearLayout) rootView, searchField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
