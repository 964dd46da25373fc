/*
 * Binds a LinearLayout root with two children, a details block and a content frame. bind finds
 * both by id and fails with the missing id's resource name; inflate builds the tree first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/contact_details_view.xml: the contact's details block and the
 * content shown under it.
 */
public final class ContactDetailsView implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout detailsView;

    @NonNull
    public final FrameLayout content;

    /**
     * Assigns without checks; bind is the path that makes sure both children are non-null.
     */
    public ContactDetailsView(@NonNull LinearLayout rootView, @NonNull LinearLayout detailsView,
            @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.detailsView = detailsView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactDetailsView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactDetailsView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only; bind receives the inflated root, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.contact_details_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactDetailsView bind(@NonNull View rootView) {
        int id;
        missingId: {
            // details_view is checked first, so if both children are missing only details_view is
            // named.
            id = R.id.details_view;
            LinearLayout detailsView = ViewBindings.findChildViewById(rootView, id);
            if (detailsView == null) {
                break missingId;
            }
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            return new ContactDetailsView((LinearLayout) rootView, detailsView, content);
        }
        // Example: a layout with details_view but no content ends here with id equal to
        // R.id.content and a message naming content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
