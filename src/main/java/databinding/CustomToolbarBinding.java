/*
 * Binds the custom_toolbar layout, whose root is an AppBarLayout, to its two image buttons. Every
 * creation path ends in bind. bind looks for close_camera_screen and then flashlight_button, and
 * throws a NullPointerException naming the first one absent. The constructor only stores the views
 * it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/custom_toolbar.xml.
 */
public final class CustomToolbarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView flashlightButton;

    public CustomToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView flashlightButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.flashlightButton = flashlightButton;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the result is the layout root. With attachToParent true, addView
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CustomToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field closeButton is filled from the id close_camera_screen, so the two names
            // differ. A missing view is reported under the id's name, close_camera_screen.
            id = R.id.close_camera_screen;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.flashlight_button;
            ImageView flashlightButton = ViewBindings.findChildViewById(rootView, id);
            if (flashlightButton == null) {
                break missingId;
            }
            // The cast requires the inflated root to be an AppBarLayout; otherwise it throws
            // ClassCastException before any binding exists.
            return new CustomToolbarBinding((AppBarLayout) rootView, closeButton, flashlightButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
