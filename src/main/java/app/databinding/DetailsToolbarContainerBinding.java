/*
 * Binds details_toolbar_container, a LinearLayout root that holds one required MaterialToolbar.
 * inflate creates the tree and passes the root to bind. bind returns the binding only when the
 * toolbar child is found, and otherwise throws naming the toolbar's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/details_toolbar_container.xml.
 */
public final class DetailsToolbarContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Public and unchecked; only instances from bind are known to hold a found toolbar.
     */
    public DetailsToolbarContainerBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsToolbarContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the returned view as the new root,
        // since an attached inflate would return the parent; addView below attaches it when asked.
        View root = inflater.inflate(R.layout.details_toolbar_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DetailsToolbarContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches beneath the root, so a root that is itself the toolbar
            // does not count and still fails.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root must be a LinearLayout, else this cast throws ClassCastException.
            return new DetailsToolbarContainerBinding((LinearLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
