/*
 * Binds the image section layout, whose one required child is the attachments container. inflate
 * builds the tree and passes its root to bind, which returns the binding or throws naming the
 * missing id.
 */
package databinding;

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
 * View binding for res/layout/item_create_image_section.xml.
 */
public final class ItemCreateImageSectionBinding implements ViewBinding {
    /**
     * This is the root of the tree; bind casts the view it receives to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout attachmentsSection;

    public ItemCreateImageSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout attachmentsSection) {
        this.rootView = rootView;
        this.attachmentsSection = attachmentsSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateImageSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateImageSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new root rather than the
        // parent, so bind searches the right tree; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.item_create_image_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateImageSectionBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break can only leave id at attachments_section, so that is the only
        // name the error can report.
        missingId: {
            id = R.id.attachments_section;
            LinearLayout attachmentsSection = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsSection == null) {
                break missingId;
            }
            return new ItemCreateImageSectionBinding((LinearLayout) rootView, attachmentsSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
