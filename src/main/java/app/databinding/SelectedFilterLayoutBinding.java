/*
 * Binds the selected-filter row. inflate always inflates detached and adds the view to the parent
 * only when asked; bind then looks up the single name text by id. The root LinearLayout is stored
 * both as rootView and as filterLayout, so both fields refer to the same view.
 */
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
 * View binding for res/layout/selected_filter_layout.xml: the list's chosen-filter row (hidden
 * until a filter is picked) with the filter's name.
 */
public final class SelectedFilterLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final TextView filterNameText;

    public SelectedFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterLayout, @NonNull TextView filterNameText) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.filterNameText = filterNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row's own root rather than the parent.
        // When attachToParent is true, addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.selected_filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectedFilterLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.filter_name_text;
        TextView filterNameText = ViewBindings.findChildViewById(rootView, id);
        // A missing name text is reported by its resource name rather than the bare int id.
        if (filterNameText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout's root must be a LinearLayout. It is passed twice because the row's root is
        // also its filterLayout.
        LinearLayout root = (LinearLayout) rootView;
        return new SelectedFilterLayoutBinding(root, root, filterNameText);
    }
}
