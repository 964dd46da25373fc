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
 * View binding for res/layout/label_value.xml.
 */
public final class LabelValueBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView setValue;

    @NonNull
    public final View setSpacing;

    @NonNull
    public final TextView setLabel;

    @NonNull
    public final View setUnit;

    public LabelValueBinding(@NonNull LinearLayout rootView, @NonNull TextView setValue, @NonNull View setSpacing, @NonNull TextView setLabel, @NonNull View setUnit) {
        this.rootView = rootView;
        this.setValue = setValue;
        this.setSpacing = setSpacing;
        this.setLabel = setLabel;
        this.setUnit = setUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.label_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static LabelValueBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.set_value;
            TextView setValue = ViewBindings.findChildViewById(rootView, id);
            if (setValue == null) {
                break missingId;
            }
            id = R.id.set_spacing;
            View setSpacing = ViewBindings.findChildViewById(rootView, id);
            if (setSpacing == null) {
                break missingId;
            }
            id = R.id.set_label;
            TextView setLabel = ViewBindings.findChildViewById(rootView, id);
            if (setLabel == null) {
                break missingId;
            }
            id = R.id.set_unit;
            View setUnit = ViewBindings.findChildViewById(rootView, id);
            if (setUnit == null) {
                break missingId;
            }
            return new LabelValueBinding((LinearLayout) rootView, setValue, setSpacing, setLabel, setUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
