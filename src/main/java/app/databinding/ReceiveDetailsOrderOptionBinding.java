/*
 * Wraps the order option layout: bind requires one icon view under the root and throws, naming its
 * id, if that view is missing. The inflate overloads build the tree first. ReceiveDetailsBinding
 * also calls bind directly on its order_option include root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/receive_details_order_option.xml.
 */
public final class ReceiveDetailsOrderOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView selectedIcon;

    public ReceiveDetailsOrderOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectedIcon) {
        this.rootView = rootView;
        this.selectedIcon = selectedIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiveDetailsOrderOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiveDetailsOrderOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Added to the parent only after detached inflation. With attachToParent true, the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.receive_details_order_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ReceiveDetailsOrderOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.selected_icon;
            // Searches only the children of rootView. Called on an include root, it therefore
            // finds that include's selected_icon, not the one in the sibling receive option.
            ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, or the cast throws ClassCastException.
            return new ReceiveDetailsOrderOptionBinding((LinearLayout) rootView, selectedIcon);
        }
        // Reached only through the break, so the message always names selected_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
