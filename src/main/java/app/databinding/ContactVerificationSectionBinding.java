/*
 * Binds an inflated contact_verification_section view to typed fields for its LinearLayout root,
 * an ImageView arrow and a LinearLayout container. The constructor is private, so instances come
 * only from inflate or bind. inflate creates the tree, and bind finds both children, then returns
 * the binding or throws a NullPointerException that names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/contact_verification_section.xml: the verification section of a contact's other details.
 */
public final class ContactVerificationSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView verificationArrow;

    @NonNull
    public final LinearLayout verificationContainer;

    /**
     * Private, so every instance has passed bind's lookups; it cannot be assembled directly from
     * views a caller already holds.
     */
    private ContactVerificationSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView verificationArrow, @NonNull LinearLayout verificationContainer) {
        this.rootView = rootView;
        this.verificationArrow = verificationArrow;
        this.verificationContainer = verificationContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactVerificationSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_verification_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each child by id; the first missing one is reported by its resource name. */
    @NonNull
    public static ContactVerificationSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.verification_arrow;
            ImageView verificationArrow = ViewBindings.findChildViewById(rootView, id);
            if (verificationArrow == null) {
                break missingId;
            }
            // Only reached once verification_arrow was found, so a layout missing both children
            // reports verification_arrow.
            id = R.id.verification_container;
            LinearLayout verificationContainer = ViewBindings.findChildViewById(rootView, id);
            if (verificationContainer == null) {
                break missingId;
            }
            return new ContactVerificationSectionBinding((LinearLayout) rootView, verificationArrow, verificationContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
