/*
 * Wraps the inventory_details layout so callers reach its content container and its loading view
 * as typed fields instead of repeated id lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind resolves the two children in order and either returns a filled binding or
 * throws, naming the first id it could not find. getRoot gives back the top-level LinearLayout
 * that both children sit under.
 */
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
 * View binding for res/layout/inventory_details.xml.
 */
public final class InventoryDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View loadingView;

    public InventoryDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull View loadingView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InventoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InventoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are resolved against it;
        // attachment happens on the next lines, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.inventory_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static InventoryDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it still holds the id that failed,
        // which the error path turns into a resource name.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            return new InventoryDetailsBinding((LinearLayout) rootView, contentLayout, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
