/*
 * Binds a LinearLayout root to one required TextView. inflate builds the view tree and calls bind.
 * bind looks that TextView up by id and, when it is absent, throws a NullPointerException carrying
 * the id's resource name. With a single lookup, bind needs no labelled block and checks the child
 * inline.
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
 * View binding for res/layout/list_fragment_multi_select_toolbar.xml: the bar shown over the list
 * while items are selected, with the selected count.
 */
public final class ListFragmentMultiSelectToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView selectedCountText;

    public ListFragmentMultiSelectToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView selectedCountText) {
        this.rootView = rootView;
        this.selectedCountText = selectedCountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentMultiSelectToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentMultiSelectToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params here; adding the view to it is left to the
        // attachToParent branch.
        View root = inflater.inflate(R.layout.list_fragment_multi_select_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentMultiSelectToolbarBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, not the root itself.
        int id = R.id.selected_count_text;
        TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
        if (selectedCountText == null) {
            // The resource name is looked up only on this failure path, so a successful bind never
            // touches Resources.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ListFragmentMultiSelectToolbarBinding((LinearLayout) rootView, selectedCountText);
    }
}
