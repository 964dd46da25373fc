/*
 * Turns the empty-view layout into a typed binding whose only checked child is the create-location
 * button. bind finds that button by id and throws with its resource name if it is absent. The
 * constructor fills the image and message fields itself with plain findViewById calls on the root.
 * Those two views are therefore not part of bind's checks and hold whatever that search returns.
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
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/empty_view.xml.
 */
public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView createLocationButton;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyMessage;

    /**
     * Only the button is passed in, and the other two views are resolved from rootView here.
     * Building the binding directly, not through bind, still fills all three fields.
     */
    public EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView createLocationButton) {
        this.rootView = rootView;
        this.createLocationButton = createLocationButton;
        this.emptyImage = rootView.findViewById(R.id.empty_image);
        this.emptyMessage = rootView.findViewById(R.id.empty_message);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left by break when a lookup fails, with id still holding the
        // failing id. Success returns from inside the block, so the code after it runs only on
        // failure.
        missingId: {
            id = R.id.create_location_button;
            RobotoRegularTextView createLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (createLocationButton == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout.
            return new EmptyViewBinding((LinearLayout) rootView, createLocationButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
