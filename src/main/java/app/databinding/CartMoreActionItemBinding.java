/*
 * Binds a small row layout holding a text label and an icon under a LinearLayout root. Three
 * inflate overloads funnel into one: the single-argument form returns a detached row, the
 * two-argument form attaches it to the given parent, and the three-argument form inflates
 * detached, adds to parent when asked and calls bind. bind looks up the label, then the icon, and
 * throws naming whichever is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/cart_more_action_item.xml.
 */
public final class CartMoreActionItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    public CartMoreActionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.label = label;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartMoreActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater applies none of the root's layout_* attributes until the
        // row is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartMoreActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The two-argument form adds the row to parent (the cart actions list its caller fills).
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static CartMoreActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true with a null parent, addView throws NullPointerException; this
        // also holds for the two-argument overload.
        View root = inflater.inflate(R.layout.cart_more_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CartMoreActionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters for the error: if both label and icon are missing, only label is
            // reported.
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a LinearLayout.
            return new CartMoreActionItemBinding((LinearLayout) rootView, label, icon);
        }
        // A missing view turns into an unchecked NullPointerException carrying the entry's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
