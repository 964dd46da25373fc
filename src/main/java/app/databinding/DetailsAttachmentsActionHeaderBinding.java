/*
 * Binds the attachments action header, a LinearLayout with one required child, single_btn_lyt.
 * inflate inflates the layout and calls bind, which throws naming single_btn_lyt when it is
 * absent. DetailsBinding binds this header from its own tree.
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
 * View binding for res/layout/details_attachments_action_header.xml.
 */
public final class DetailsAttachmentsActionHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View singleBtnLyt;

    public DetailsAttachmentsActionHeaderBinding(@NonNull LinearLayout rootView, @NonNull View singleBtnLyt) {
        this.rootView = rootView;
        this.singleBtnLyt = singleBtnLyt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsAttachmentsActionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsAttachmentsActionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added here when attachToParent is true; a null parent then
        // fails at addView.
        View root = inflater.inflate(R.layout.details_attachments_action_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DetailsAttachmentsActionHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.single_btn_lyt;
            // Kept as a plain View, so any view type with this id satisfies the check.
            View singleBtnLyt = ViewBindings.findChildViewById(rootView, id);
            if (singleBtnLyt == null) {
                break missingId;
            }
            // The root must be a LinearLayout or the cast throws a ClassCastException.
            return new DetailsAttachmentsActionHeaderBinding((LinearLayout) rootView, singleBtnLyt);
        }
        // Reachable only when single_btn_lyt is missing, since it is the one id checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
