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
 * View binding for res/layout/item_options.xml.
 */
public final class ItemOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout checkBoxLayout;

    @NonNull
    public final CheckBox checkBox;

    public ItemOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkBoxLayout, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBoxLayout = checkBoxLayout;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemOptionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.check_box_layout;
            LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLayout == null) {
                break missingId;
            }
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            return new ItemOptionsBinding((LinearLayout) rootView, checkBoxLayout, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
