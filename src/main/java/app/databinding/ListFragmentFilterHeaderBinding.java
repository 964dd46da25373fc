/*
 * Pairs a LinearLayout root with the HorizontalScrollView it contains, giving typed access to that
 * scroller. Callers either inflate the layout resource, optionally attaching it to a parent, or
 * bind an existing tree. Both paths end in bind, which throws a NullPointerException naming the id
 * if the scroll view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/list_fragment_filter_header.xml.
 */
public final class ListFragmentFilterHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HorizontalScrollView filterScrollView;

    public ListFragmentFilterHeaderBinding(@NonNull LinearLayout rootView, @NonNull HorizontalScrollView filterScrollView) {
        this.rootView = rootView;
        this.filterScrollView = filterScrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only. The final false stops the inflater from
        // attaching, since the attach decision is made below.
        View root = inflater.inflate(R.layout.list_fragment_filter_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentFilterHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.filter_scroll_view;
            // The generic lookup infers HorizontalScrollView from the assignment. A view of
            // another type under this id would fail with a ClassCastException rather than the
            // missing-view error.
            HorizontalScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
            if (filterScrollView == null) {
                break missingId;
            }
            return new ListFragmentFilterHeaderBinding((LinearLayout) rootView, filterScrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
