package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/common_contact_description.xml.
 */
public final class CommonContactDescriptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView setDisplayName;

    @NonNull
    public final TextView setSecondaryText;

    public CommonContactDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView setDisplayName, @NonNull TextView setSecondaryText) {
        this.rootView = rootView;
        this.setDisplayName = setDisplayName;
        this.setSecondaryText = setSecondaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonContactDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonContactDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_contact_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CommonContactDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.set_display_name;
            TextView setDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (setDisplayName == null) {
                break missingId;
            }
            id = R.id.set_secondary_text;
            TextView setSecondaryText = ViewBindings.findChildViewById(rootView, id);
            if (setSecondaryText == null) {
                break missingId;
            }
            return new CommonContactDescriptionBinding((LinearLayout) rootView, setDisplayName, setSecondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
