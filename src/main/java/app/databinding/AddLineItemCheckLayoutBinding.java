/*
 * Binds the check row layout, a LinearLayout root holding one CheckBox. AddLineItemBinding builds
 * it from its check_layout include, and inflate also ends in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/add_line_item_check_layout.xml.
 */
public final class AddLineItemCheckLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    public AddLineItemCheckLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument inflate exists, and when attachToParent is true, parent must be
     * non-null. The root is inflated detached because attaching inside inflate would return parent
     * instead of this root.
     */
    @NonNull
    public static AddLineItemCheckLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_line_item_check_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddLineItemCheckLayoutBinding bind(@NonNull View rootView) {
        // With a single lookup, a failure can only name check_box.
        int id;
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new AddLineItemCheckLayoutBinding((LinearLayout) rootView, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
