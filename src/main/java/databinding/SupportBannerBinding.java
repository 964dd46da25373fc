/*
 * Binds the support_and_cross_promotion_banner layout, whose root holds two included sub-layouts:
 * a contact-support banner and a webinar block. bind finds each included view by id, wraps it with
 * that sub-layout's own binding, and hands both nested bindings to the constructor, which also
 * keeps their root views as direct fields. A missing include makes bind throw a
 * NullPointerException naming its id, and the nested bind calls run only after both ids are found.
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
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/support_and_cross_promotion_banner.xml.
 */
public final class SupportBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The same object as contactSupportBannerLayout.getRoot(), read once at construction.
     */
    @NonNull
    public final MaterialCardView contactSupportBinding;

    /**
     * The same object as webinarLayout.getRoot(), read once at construction.
     */
    @NonNull
    public final LinearLayout webinarBinding;

    @NonNull
    public final ContactSupportBannerBinding contactSupportBannerLayout;

    @NonNull
    public final WebinarLayoutBinding webinarLayout;

    public SupportBannerBinding(@NonNull LinearLayout rootView, @NonNull ContactSupportBannerBinding contactSupportBannerLayout, @NonNull WebinarLayoutBinding webinarLayout) {
        this.rootView = rootView;
        this.contactSupportBannerLayout = contactSupportBannerLayout;
        this.webinarLayout = webinarLayout;
        // Reading the roots here means both nested bindings must already be built; a null argument
        // fails at this line with a NullPointerException.
        this.contactSupportBinding = contactSupportBannerLayout.getRoot();
        this.webinarBinding = webinarLayout.getRoot();
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupportBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.support_and_cross_promotion_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SupportBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The contact-support include is checked first, so if both includes are missing the
            // message names this id.
            id = R.id.contact_support_layout;
            View contactSupportView = ViewBindings.findChildViewById(rootView, id);
            if (contactSupportView == null) {
                break missingId;
            }
            id = R.id.webinar_layout;
            View webinarView = ViewBindings.findChildViewById(rootView, id);
            if (webinarView == null) {
                break missingId;
            }
            // The nested binds run in argument order, contact support before webinar, and only
            // after both views were found.
            return new SupportBannerBinding((LinearLayout) rootView, ContactSupportBannerBinding.bind(contactSupportView), WebinarLayoutBinding.bind(webinarView));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
