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
 * View binding for res/layout/support_banner.xml.
 */
public final class SupportBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView contactSupportBinding;

    @NonNull
    public final LinearLayout webinarBinding;

    @NonNull
    public final ContactSupportBannerBinding contactSupportBannerLayout;

    @NonNull
    public final WebinarLayoutBinding webinarLayout;

    public SupportBannerBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView contactSupportBinding, @NonNull LinearLayout webinarBinding) {
        this.rootView = rootView;
        this.contactSupportBinding = contactSupportBinding;
        this.webinarBinding = webinarBinding;
        this.contactSupportBannerLayout = ContactSupportBannerBinding.bind(rootView.findViewById(R.id.contact_support_banner_layout));
        this.webinarLayout = WebinarLayoutBinding.bind(rootView.findViewById(R.id.webinar_layout));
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
        View root = inflater.inflate(R.layout.support_banner, parent, false);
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
            id = R.id.contact_support_binding;
            MaterialCardView contactSupportBinding = ViewBindings.findChildViewById(rootView, id);
            if (contactSupportBinding == null) {
                break missingId;
            }
            id = R.id.webinar_binding;
            LinearLayout webinarBinding = ViewBindings.findChildViewById(rootView, id);
            if (webinarBinding == null) {
                break missingId;
            }
            return new SupportBannerBinding((LinearLayout) rootView, contactSupportBinding, webinarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
