/*
 * Binds a LinearLayout root to two required TextView descendants. inflate creates the view tree
 * from the layout resource and delegates to bind. bind looks up the two ids in order and either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find.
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
 * View binding for res/layout/list_fragment_more_filters.xml.
 */
public final class ListFragmentMoreFiltersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView moreFilterView;

    @NonNull
    public final TextView moreFilterText;

    public ListFragmentMoreFiltersBinding(@NonNull LinearLayout rootView, @NonNull TextView moreFilterView, @NonNull TextView moreFilterText) {
        this.rootView = rootView;
        this.moreFilterView = moreFilterView;
        this.moreFilterText = moreFilterText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentMoreFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentMoreFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout's own root rather than the
        // parent; the optional attach is done afterwards.
        View root = inflater.inflate(R.layout.list_fragment_more_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentMoreFiltersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so if both TextViews are absent, only more_filter_view is reported.
            id = R.id.more_filter_view;
            TextView moreFilterView = ViewBindings.findChildViewById(rootView, id);
            if (moreFilterView == null) {
                break missingId;
            }
            // Reusing id for each lookup lets the shared error path after the block name whichever
            // lookup failed.
            id = R.id.more_filter_text;
            TextView moreFilterText = ViewBindings.findChildViewById(rootView, id);
            if (moreFilterText == null) {
                break missingId;
            }
            return new ListFragmentMoreFiltersBinding((LinearLayout) rootView, moreFilterView, moreFilterText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
