/*
 * Gives typed access to the root of item_create_details and its one child, southAfricaTaxLayout.
 * inflate builds the view and passes it to bind. bind can also run on a view inflated elsewhere,
 * and it throws rather than return a binding whose child is missing.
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
 * View binding for res/layout/item_create_details.xml: region-specific details (South Africa's tax row).
 */
public final class ItemCreateDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout southAfricaTaxLayout;

    /**
     * No checks happen here; both references are kept exactly as passed.
     */
    public ItemCreateDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout southAfricaTaxLayout) {
        this.rootView = rootView;
        this.southAfricaTaxLayout = southAfricaTaxLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView separately keeps root as the inflated layout instead
        // of parent, which bind needs for its cast. A null parent with attachToParent true throws
        // at addView.
        View root = inflater.inflate(R.layout.item_create_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.south_africa_tax_layout;
            LinearLayout southAfricaTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (southAfricaTaxLayout == null) {
                break missingId;
            }
            // Reached only after the lookup below rootView found the child; the cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ItemCreateDetailsBinding((LinearLayout) rootView, southAfricaTaxLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
