package app.databinding;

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
 * View binding for res/layout/base_line_item.xml.
 */
public final class BaseLineItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout dividerLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View associated;

    public BaseLineItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dividerLayout, @NonNull LinearLayout container, @NonNull View associated) {
        this.rootView = rootView;
        this.dividerLayout = dividerLayout;
        this.container = container;
        this.associated = associated;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BaseLineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider_layout;
            LinearLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
            if (dividerLayout == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.associated;
            View associated = ViewBindings.findChildViewById(rootView, id);
            if (associated == null) {
                break missingId;
            }
            return new BaseLineItemBinding((LinearLayout) rootView, dividerLayout, container, associated);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
