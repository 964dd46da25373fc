/*
 * Binds a LinearLayout root whose header child is wrapped in a
 * ListFragmentSelectionMenuHeaderBinding. bind finds the header view by id and hands it to that
 * class's bind before building this binding. Any exception thrown by that nested bind therefore
 * propagates out of this one.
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
 * View binding for res/layout/list_fragment_selection_menu.xml.
 */
public final class ListFragmentSelectionMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Obtained by binding the child with id header found under rootView.
     */
    @NonNull
    public final ListFragmentSelectionMenuHeaderBinding header;

    public ListFragmentSelectionMenuBinding(@NonNull LinearLayout rootView, @NonNull ListFragmentSelectionMenuHeaderBinding header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentSelectionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentSelectionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false passed to the inflater stops it from attaching. A true attachToParent then
        // adds the root by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_fragment_selection_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentSelectionMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Runs only after the header view was found; anything the nested bind requires of that
            // view is checked there, not here.
            ListFragmentSelectionMenuHeaderBinding header = ListFragmentSelectionMenuHeaderBinding.bind(headerView);
            return new ListFragmentSelectionMenuBinding((LinearLayout) rootView, header);
        }
        // Reached only when the header lookup itself fails, so the message always names
        // R.id.header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
