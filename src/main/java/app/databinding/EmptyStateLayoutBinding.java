/*
 * Turns the empty-state layout into a typed binding. inflate builds the view tree from the layout
 * resource and can add it to a parent. It then hands the root to bind, which finds the image and
 * text children by id and wraps them with the root. This bind is the only one here besides
 * ErrorTextBinding's that checks the root for null before any lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/empty_state_layout.xml.
 */
public final class EmptyStateLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    public EmptyStateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only for layout params, so the returned view
        // is the layout's own root and not the parent; adding it to the parent is done explicitly
        // below.
        View root = inflater.inflate(R.layout.empty_state_layout, parent, false);
        // With attachToParent true, parent must not be null despite its @Nullable mark, or addView
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static EmptyStateLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // id is reassigned before each lookup, so the failure path below reports the child being
        // searched when the chain stopped: the image first, then the text.
        int id = R.id.empty_state_image;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.empty_state_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root type
                // throws ClassCastException here.
                return new EmptyStateLayoutBinding((LinearLayout) rootView, imageView, textView);
            }
        }
        // getResourceName turns the int id back into its full resource name, so the exception
        // names the missing child instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
