/*
 * Binds the return type selection layout, exposing its complete-return and partial-return sections
 * as two LinearLayout fields alongside the root. inflate creates the tree and delegates to bind.
 * bind finds both sections by id and fails with a NullPointerException naming the first one that
 * is absent.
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
 * View binding for res/layout/return_type_selection.xml.
 */
public final class ReturnTypeSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout completeReturnLayout;

    @NonNull
    public final LinearLayout partialReturnLayout;

    public ReturnTypeSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout completeReturnLayout, @NonNull LinearLayout partialReturnLayout) {
        this.rootView = rootView;
        this.completeReturnLayout = completeReturnLayout;
        this.partialReturnLayout = partialReturnLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReturnTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReturnTypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets the inflated root rather than the parent.
        // Attaching, if requested, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.return_type_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ReturnTypeSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id is set before each one. If complete_return_layout is
        // found but partial_return_layout is not, the break leaves id at partial_return_layout,
        // which the message then names.
        missingId: {
            id = R.id.complete_return_layout;
            LinearLayout completeReturnLayout = ViewBindings.findChildViewById(rootView, id);
            if (completeReturnLayout == null) {
                break missingId;
            }
            id = R.id.partial_return_layout;
            LinearLayout partialReturnLayout = ViewBindings.findChildViewById(rootView, id);
            if (partialReturnLayout == null) {
                break missingId;
            }
            // The root and both sections must be LinearLayouts, or a ClassCastException is thrown
            // instead.
            return new ReturnTypeSelectionBinding((LinearLayout) rootView, completeReturnLayout, partialReturnLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
