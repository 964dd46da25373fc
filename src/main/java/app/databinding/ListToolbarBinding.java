/*
 * Binds a toolbar layout with a TextView title and an AppCompat Toolbar below a LinearLayout root.
 * Each inflate overload produces a view and passes it to bind. bind looks up title first and
 * toolbar second, and constructs the binding only if both exist. Otherwise it throws, naming the
 * first id that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/list_toolbar.xml.
 */
public final class ListToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * title is looked up as a separate child of the root, not as the Toolbar's own title.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    public ListToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view; a caller that adds it later decides its layout params then.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as this layout's root; attaching, if requested,
        // is done by hand on the next lines.
        View root = inflater.inflate(R.layout.list_toolbar, parent, false);
        if (attachToParent) {
            // A null parent makes this line throw NullPointerException when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // title is checked before toolbar, so a layout missing both reports title.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Reached only after title was found.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Succeeds only when the layout's root element is a LinearLayout.
            return new ListToolbarBinding((LinearLayout) rootView, title, toolbar);
        }
        // The message names the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
