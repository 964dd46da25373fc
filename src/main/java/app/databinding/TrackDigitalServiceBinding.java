/*
 * Binds the track_digital_service layout, whose root LinearLayout doubles as its container field,
 * plus one CheckBox found by id. inflate builds the tree and calls bind. bind casts the root, then
 * looks up the checkbox and throws naming its resource if it is missing.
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
 * View binding for res/layout/track_digital_service.xml.
 */
public final class TrackDigitalServiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CheckBox checkbox;

    /**
     * container and rootView receive the same object when built through bind. This constructor
     * stores both as given.
     */
    public TrackDigitalServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull CheckBox checkbox) {
        this.rootView = rootView;
        this.container = container;
        this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackDigitalServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackDigitalServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.track_digital_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TrackDigitalServiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root itself, not a separate child, so this cast cannot miss but
            // throws ClassCastException if the root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            // rootView and container end up referring to the same LinearLayout.
            return new TrackDigitalServiceBinding((LinearLayout) rootView, container, checkbox);
        }
        // Only the checkbox lookup can reach this point, so the message always names
        // R.id.checkbox's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
