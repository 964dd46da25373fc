/*
 * Wraps the item views layout: a FrameLayout root and its required page indicator text. inflate
 * hands the new root to bind, which checks for the indicator and casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_views.xml: a paged view with its page indicator ("01/12").
 */
public final class ItemViews implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView pageIndicator;

    public ItemViews(@NonNull FrameLayout rootView, @NonNull TextView pageIndicator) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the item_views root itself. It is added to parent
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_views, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the page indicator by id; a missing one is reported by its resource name.
     */
    @NonNull
    public static ItemViews bind(@NonNull View rootView) {
        int id = R.id.page_indicator;
        TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
        if (pageIndicator == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a FrameLayout throws ClassCastException here.
        return new ItemViews((FrameLayout) rootView, pageIndicator);
    }
}
