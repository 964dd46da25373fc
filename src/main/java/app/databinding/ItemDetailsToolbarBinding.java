/*
 * Wraps the inflated item details toolbar layout, whose root LinearLayout also serves as the
 * container field, and resolves its one required child, the Toolbar, by id. inflate builds the
 * view tree unattached and hands it to bind. bind either returns a binding or throws a
 * NullPointerException that names the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_details_toolbar.xml. The container is the layout's root.
 */
public final class ItemDetailsToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, after the toolbar has been found.
     */
    private ItemDetailsToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root itself;
        // attaching is done by hand below, and that path needs a non-null parent because addView
        // is called on it.
        View root = inflater.inflate(R.layout.item_details_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailsToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root must be a LinearLayout; any other root type fails this cast with a
            // ClassCastException before the toolbar lookup runs.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                // Leaves the labeled block with id still holding R.id.toolbar, so the message
                // below names that id.
                break missingId;
            }
            return new ItemDetailsToolbarBinding((LinearLayout) rootView, container, toolbar);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
