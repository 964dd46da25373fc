package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create_mexico.xml: Mexico's unit row (its options list and the
 * arrow/clear icon beside the unit).
 */
public final class ItemCreateMexicoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The unit options, hidden once a unit is picked. */
    @NonNull
    public final LinearLayout unitOptionsContainer;

    /** Arrow while the unit is empty, clear icon once it is filled. */
    @NonNull
    public final ImageView unitActionIcon;

    /** The item's category, filled from the category picker. */
    @NonNull
    public final EditText categoryText;

    public ItemCreateMexicoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout unitOptionsContainer, @NonNull ImageView unitActionIcon) {
        this.rootView = rootView;
        this.unitOptionsContainer = unitOptionsContainer;
        this.unitActionIcon = unitActionIcon;
        this.categoryText = rootView.findViewById(R.id.category_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateMexicoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateMexicoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_create_mexico, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateMexicoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.unit_options_container;
            LinearLayout unitOptionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (unitOptionsContainer == null) {
                break missingId;
            }
            id = R.id.unit_action_icon;
            ImageView unitActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (unitActionIcon == null) {
                break missingId;
            }
            return new ItemCreateMexicoBinding((LinearLayout) rootView, unitOptionsContainer, unitActionIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
