/*
 * Binds the settings_preference_divider layout to typed fields: inflate builds the tree, and bind
 * finds the LinearLayout with id divider_layout beneath the root and stores root and divider in
 * final fields. A root that is not a LinearLayout, or that lacks that child, makes bind throw
 * instead of returning a partial binding.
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
 * View binding for res/layout/settings_preference_divider.xml.
 */
public final class SettingsPreferenceDividerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout dividerLayout;

    public SettingsPreferenceDividerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dividerLayout) {
        this.rootView = rootView;
        this.dividerLayout = dividerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsPreferenceDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsPreferenceDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_preference_divider, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SettingsPreferenceDividerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider_layout;
            // Searches the views below rootView for the id; a null result means the layout lacks
            // the divider.
            LinearLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
            if (dividerLayout == null) {
                break missingId;
            }
            return new SettingsPreferenceDividerBinding((LinearLayout) rootView, dividerLayout);
        }
        // The resource name comes in package:type/entry form, so a missing divider gives a message
        // ending in id/divider_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
