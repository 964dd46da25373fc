/*
 * Binds the placeholder_row layout: a FrameLayout root holding an ImageView and a nested
 * FrameLayout found by id content_layout. The three-argument inflate inflates the layout detached,
 * optionally adds it to a parent and calls bind, which builds the binding once both children are
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/placeholder_row.xml.
 */
public final class PlaceholderRowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView placeholderImage;

    @NonNull
    public final FrameLayout contentLayout;

    public PlaceholderRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView placeholderImage, @NonNull FrameLayout contentLayout) {
        this.rootView = rootView;
        this.placeholderImage = placeholderImage;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceholderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.placeholder_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PlaceholderRowBinding bind(@NonNull View rootView) {
        // Nested ifs stand in for a labeled block: id is reassigned before each lookup, so when a
        // lookup fails the code below reports the id being searched, e.g. content_layout if the
        // image was found but the container was not.
        int id = R.id.placeholder_image;
        ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
        if (placeholderImage != null) {
            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                return new PlaceholderRowBinding((FrameLayout) rootView, placeholderImage, contentLayout);
            }
        }
        // Reached only when a lookup returned null; the successful path returns inside the nested
        // ifs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
