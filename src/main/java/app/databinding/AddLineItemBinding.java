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
 * View binding for res/layout/add_line_item.xml.
 */
public final class AddLineItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout lineItemsLayout;

    public AddLineItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineItemsLayout) {
        this.rootView = rootView;
        this.lineItemsLayout = lineItemsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddLineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.line_items_layout;
            LinearLayout lineItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineItemsLayout == null) {
                break missingId;
            }
            return new AddLineItemBinding((LinearLayout) rootView, lineItemsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
