/*
 * View binding for the home layout. inflate builds the views, bind requires the header section
 * child and wraps the LinearLayout root with it, and getRoot hands the root back.
 */
package databinding;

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
 * View binding for res/layout/activity_home.xml.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerSection;

    public ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerSection) {
        this.rootView = rootView;
        this.headerSection = headerSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still takes layout params from parent and returns the layout
        // root rather than the parent; attaching is then done by hand. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block by break keeps id set to the view that was not found.
        missingId: {
            id = R.id.header_section;
            LinearLayout headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout.
            return new ActivityHomeBinding((LinearLayout) rootView, headerSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full name, such as package:id/header_section, which ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
