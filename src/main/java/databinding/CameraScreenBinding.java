/*
 * Binds the camera screen: a FrameLayout root that holds a RelativeLayout container and an
 * included custom toolbar. bind looks up the container and then the toolbar include, and wraps the
 * include in its own binding. If either is absent, bind throws with that id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/camera_screen.xml.
 */
public final class CameraScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout cameraViewContainer;

    /**
     * Holds the include's binding object; the toolbar's inner views are reached through it.
     */
    @NonNull
    public final CustomToolbarBinding customToolbar;

    public CameraScreenBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout cameraViewContainer, @NonNull CustomToolbarBinding customToolbar) {
        this.rootView = rootView;
        this.cameraViewContainer = cameraViewContainer;
        this.customToolbar = customToolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; addView below does the attaching and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.camera_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CameraScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.camera_view_container;
            RelativeLayout cameraViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (cameraViewContainer == null) {
                break missingId;
            }
            id = R.id.custom_toolbar;
            // Found as a bare View so that a missing include is reported by its id before
            // CustomToolbarBinding.bind runs.
            View customToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarView == null) {
                break missingId;
            }
            CustomToolbarBinding customToolbar = CustomToolbarBinding.bind(customToolbarView);
            return new CameraScreenBinding((FrameLayout) rootView, cameraViewContainer, customToolbar);
        }
        // Example: if camera_view_container is present but custom_toolbar is not, id was last set
        // to R.id.custom_toolbar and the exception message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
