/*
 * Wraps the kit layout, a LinearLayout root holding one kit label text view. inflate always
 * inflates detached, adds the root to the parent itself when asked, and then hands the root to
 * bind. bind fails with a NullPointerException naming kit_label if that view is absent.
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
 * View binding for res/layout/associated_line_item_kit_layout.xml.
 */
public final class AssociatedLineItemKitLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView kitLabel;

    public AssociatedLineItemKitLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView kitLabel) {
        this.rootView = rootView;
        this.kitLabel = kitLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssociatedLineItemKitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssociatedLineItemKitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the layout's own root rather than the parent.
        // Attaching is done by hand below.
        View root = inflater.inflate(R.layout.associated_line_item_kit_layout, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null; a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AssociatedLineItemKitLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this labelled block with id still holding the id just
        // looked for, so the error below can name it.
        missingId: {
            id = R.id.kit_label;
            TextView kitLabel = ViewBindings.findChildViewById(rootView, id);
            if (kitLabel == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new AssociatedLineItemKitLayoutBinding((LinearLayout) rootView, kitLabel);
        }
        // getResourceName turns the numeric id into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
