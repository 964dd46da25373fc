/*
 * Holds the inflated section-heading view tree together with its title TextView, so callers can
 * set the heading text without searching the hierarchy again. Both inflate overloads build the
 * tree and pass it to bind. Parent bindings such as ItemCreateTaxPreferenceBinding also call bind
 * directly on an included heading view. bind checks that the title exists, casts the root and
 * returns a holder whose fields are final.
 */
package databinding;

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
 * View binding for res/layout/item_create_section_header.xml: a section's heading.
 */
public final class ItemCreateSectionHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    public ItemCreateSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the layout root gets no layout parameters from a container
        // and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters can be generated for it;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.item_create_section_header, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this addView call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateSectionHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ItemCreateSectionHeaderBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
