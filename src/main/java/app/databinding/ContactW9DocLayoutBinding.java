/*
 * Gives typed access to an inflated contact_w9_doc_layout: its LinearLayout root plus the
 * add_w9_doc_layout and w9_doc_details_layout containers. inflate creates the tree and passes it
 * to bind. bind resolves both ids under the root in turn and either returns the binding or throws
 * an error naming the first missing id.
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
 * View binding for res/layout/contact_w9_doc_layout.xml: a vendor's W-9 form: the add row, and the attached form's details shown in its place once one is picked.
 */
public final class ContactW9DocLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout addW9DocLayout;

    @NonNull
    public final LinearLayout w9DocDetailsLayout;

    /**
     * Public, so callers can assemble a binding from views they already hold, without any lookup
     * or type check.
     */
    public ContactW9DocLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addW9DocLayout, @NonNull LinearLayout w9DocDetailsLayout) {
        this.rootView = rootView;
        this.addW9DocLayout = addW9DocLayout;
        this.w9DocDetailsLayout = w9DocDetailsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactW9DocLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_w9_doc_layout, parent, false);
        // attachToParent true with a null parent fails here with NullPointerException; either way
        // bind receives the inflated root, never the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactW9DocLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add_w9_doc_layout;
            LinearLayout addW9DocLayout = ViewBindings.findChildViewById(rootView, id);
            if (addW9DocLayout == null) {
                break missingId;
            }
            id = R.id.w9_doc_details_layout;
            // Both containers are required together, so a layout that holds only add_w9_doc_layout
            // fails at this lookup.
            LinearLayout w9DocDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (w9DocDetailsLayout == null) {
                break missingId;
            }
            return new ContactW9DocLayoutBinding((LinearLayout) rootView, addW9DocLayout, w9DocDetailsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
