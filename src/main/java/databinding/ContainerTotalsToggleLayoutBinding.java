/*
 * Binds the container_totals_toggle_layout layout. It inflates the layout or takes a root that is
 * already inflated, finds the one required child toggle_view, and keeps both in final fields. Both
 * inflate overloads end in bind, so the id check runs on every path. A layout without toggle_view
 * fails with a NullPointerException that names the missing id.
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
 * View binding for res/layout/container_totals_toggle_layout.xml.
 */
public final class ContainerTotalsToggleLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View toggleView;

    public ContainerTotalsToggleLayoutBinding(@NonNull LinearLayout rootView, @NonNull View toggleView) {
        this.rootView = rootView;
        this.toggleView = toggleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerTotalsToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerTotalsToggleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than parent, and
        // bind needs that root; parent still supplies the layout params. Passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.container_totals_toggle_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContainerTotalsToggleLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toggle_view;
            View toggleView = ViewBindings.findChildViewById(rootView, id);
            if (toggleView == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root throws
            // ClassCastException.
            return new ContainerTotalsToggleLayoutBinding((LinearLayout) rootView, toggleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
