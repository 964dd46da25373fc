/*
 * Binds the toolbar layout, whose root is itself the Toolbar, plus its title TextView. bind looks
 * up only the title and then casts the root. The holder's rootView and toolbar fields therefore
 * reference the same object, and getRoot returns it typed as Toolbar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create_toolbar.xml: the form's toolbar (its root, which carries
 * the Save menu) with the title.
 */
public final class ItemCreateToolbarBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    /** The root itself, under its id. */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    public ItemCreateToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar, @NonNull TextView title) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.title = title;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true reaches parent.addView and throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_create_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The title is the sole lookup, so a missing-view error always names title.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast runs after the title check. A root that is not a Toolbar but has a title
            // throws ClassCastException here, while one without a title fails with the
            // missing-view error first.
            Toolbar toolbar = (Toolbar) rootView;
            return new ItemCreateToolbarBinding(toolbar, toolbar, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
