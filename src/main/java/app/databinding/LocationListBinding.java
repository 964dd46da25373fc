/*
 * Binds a location list layout with a close image, a hint text, a LinearLayout list container, and
 * two included sub-layouts that are wrapped in their own binding classes. inflate passes the new
 * root to bind. bind resolves the children in a fixed order, and for each included sub-layout it
 * first finds that sub-layout's root, then hands it to the nested binding's bind. The nested
 * bindings are created before the later lookups run. A missing child at any step ends in a
 * NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/location_list.xml.
 */
public final class LocationListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from the id close, not from an id matching the field name.
     */
    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RobotoRegularTextView locationDisableHint;

    /**
     * Holds a nested binding built from the child with id empty_view, not a plain view.
     */
    @NonNull
    public final EmptyViewBinding emptyView;

    @NonNull
    public final LinearLayout locationListView;

    /**
     * Holds a nested binding built from the child with id progress_bar.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    public LocationListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeButton, @NonNull RobotoRegularTextView locationDisableHint, @NonNull EmptyViewBinding emptyView, @NonNull LinearLayout locationListView, @NonNull ProgressBarBinding progressBar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.locationDisableHint = locationDisableHint;
        this.emptyView = emptyView;
        this.locationListView = locationListView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view without a parent or attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root even when a parent is
        // given.
        View root = inflater.inflate(R.layout.location_list, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static LocationListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.location_disable_hint;
            RobotoRegularTextView locationDisableHint = ViewBindings.findChildViewById(rootView, id);
            if (locationDisableHint == null) {
                break missingId;
            }
            id = R.id.empty_view;
            // Fetched as a plain View because only its children matter here; the nested binding
            // looks those up itself.
            View emptyViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewRoot == null) {
                break missingId;
            }
            // Runs before location_list_view is looked up, so any exception from the nested bind
            // comes out ahead of a missing-id error for later children.
            EmptyViewBinding emptyView = EmptyViewBinding.bind(emptyViewRoot);
            id = R.id.location_list_view;
            LinearLayout locationListView = ViewBindings.findChildViewById(rootView, id);
            if (locationListView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            // The included view's root must carry progress_bar for this lookup to find it.
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            // The root cast needs a LinearLayout as the layout's top element.
            return new LocationListBinding((LinearLayout) rootView, closeButton, locationDisableHint, emptyView, locationListView, progressBar);
        }
        // id names the first child lookup that returned null; a failure inside a nested bind never
        // reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
