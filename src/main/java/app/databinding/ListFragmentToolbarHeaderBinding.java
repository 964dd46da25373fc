/*
 * Exposes a header layout whose one required child is an AppCompat Toolbar. Callers either inflate
 * it, which funnels into bind, or call bind on a view they already hold; in both cases the toolbar
 * lookup must succeed, or a NullPointerException names the absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/list_fragment_toolbar_header.xml.
 */
public final class ListFragmentToolbarHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar tbHeader;

    public ListFragmentToolbarHeaderBinding(@NonNull LinearLayout rootView, @NonNull Toolbar tbHeader) {
        this.rootView = rootView;
        this.tbHeader = tbHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container until one adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the header root, which bind needs; attaching,
        // when asked, happens in the next step.
        View root = inflater.inflate(R.layout.list_fragment_toolbar_header, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentToolbarHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tb_header;
            Toolbar tbHeader = ViewBindings.findChildViewById(rootView, id);
            if (tbHeader == null) {
                break missingId;
            }
            // Succeeds only when tb_header was found under the root and the root itself is a
            // LinearLayout.
            return new ListFragmentToolbarHeaderBinding((LinearLayout) rootView, tbHeader);
        }
        // id is the last value assigned before the break, here always tb_header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
