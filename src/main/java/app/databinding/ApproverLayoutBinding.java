/*
 * Binds the approver_layout layout, a CardView root holding one required LinearLayout,
 * approvers_image. inflate inflates unattached, optionally adds the root to parent, and calls
 * bind. bind fetches the child by id and builds the binding, or throws when the child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/approver_layout.xml.
 */
public final class ApproverLayoutBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final LinearLayout approversImage;

    public ApproverLayoutBinding(@NonNull CardView rootView, @NonNull LinearLayout approversImage) {
        this.rootView = rootView;
        this.approversImage = approversImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ApproverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApproverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated CardView as the returned View; with attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.approver_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ApproverLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the error path with id
        // still set to approvers_image.
        missingId: {
            id = R.id.approvers_image;
            LinearLayout approversImage = ViewBindings.findChildViewById(rootView, id);
            if (approversImage == null) {
                break missingId;
            }
            // rootView must be a CardView, or the cast throws ClassCastException.
            return new ApproverLayoutBinding((CardView) rootView, approversImage);
        }
        // For a layout lacking the child, getResourceName gives the full name of approvers_image
        // in package:type/entry form, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
