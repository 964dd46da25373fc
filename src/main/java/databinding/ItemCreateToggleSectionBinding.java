/*
 * Binds a collapsible form section: the LinearLayout root, the inner container that holds the
 * section's fields, and the ImageView arrow. bind resolves container and then image under the
 * root. Either inflate overload ends in bind, so every entry point returns the same checked
 * holder.
 */
package databinding;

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
 * View binding for res/layout/item_create_toggle_section.xml: an item form section whose fields
 * (container) expand and collapse under an arrow (image).
 */
public final class ItemCreateToggleSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Inner LinearLayout found by id, distinct from rootView even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView image;

    public ItemCreateToggleSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView image) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateToggleSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateToggleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches below only when asked; a null parent with attachToParent
        // true throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_create_toggle_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateToggleSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // image is looked up only once container is found, so a tree lacking both reports
            // container.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            // Requires a LinearLayout root; any other root type throws ClassCastException here
            // instead of the missing-view error.
            return new ItemCreateToggleSectionBinding((LinearLayout) rootView, container, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
