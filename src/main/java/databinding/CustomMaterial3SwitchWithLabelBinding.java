/*
 * Binds the custom_material3_switch_with_label layout: a LinearLayout root with a label text and a
 * switch view. bind finds label and then switch_view under the root. Each inflate call hands its
 * new layout to bind, so the fields are set only when both ids are present. Otherwise a
 * NullPointerException names the first one that is missing.
 */
package databinding;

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
 * View binding for res/layout/custom_material3_switch_with_label.xml.
 */
public final class CustomMaterial3SwitchWithLabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final View switchView;

    public CustomMaterial3SwitchWithLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull View switchView) {
        this.rootView = rootView;
        this.label = label;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMaterial3SwitchWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMaterial3SwitchWithLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is set to false here so the returned view is the inflated root. The later addView
        // attaches it, and fails if parent is null.
        View root = inflater.inflate(R.layout.custom_material3_switch_with_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CustomMaterial3SwitchWithLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // Reached only when label was found. If switch_view is missing, id now holds
            // R.id.switch_view, so the message after the block names switch_view, not label.
            id = R.id.switch_view;
            View switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }
            return new CustomMaterial3SwitchWithLabelBinding((LinearLayout) rootView, label, switchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
