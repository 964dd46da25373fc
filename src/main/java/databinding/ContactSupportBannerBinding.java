/*
 * Binds the support banner card. bind finds three required views (callTiming, callUs, writeToUs)
 * and fails on the first required id that is absent. The constructor finds three optional views
 * itself with findViewById and leaves each one null when it is missing. The same class therefore
 * works whether or not the layout contains the optional views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/contact_support_banner.xml.
 */
public final class ContactSupportBannerBinding implements ViewBinding {
    /**
     * bind casts its argument to MaterialCardView, so the banner's root must be a card.
     */
    @NonNull
    public final MaterialCardView rootView;

    /** The support phone number line; null when the layout in use has none. */
    @Nullable
    public final TextView phoneNumber;

    /** Opens the support page; null when the layout in use has none. */
    @Nullable
    public final View emailLayout;

    /** Calls the support number; null when the layout in use has none. */
    @Nullable
    public final View creadential;

    @NonNull
    public final RobotoRegularTextView callTiming;

    @NonNull
    public final RobotoMediumTextView callUs;

    @NonNull
    public final RobotoMediumTextView writeToUs;

    /**
     * Unlike the other fields, the three optional views are not passed in but looked up here, so
     * building the binding directly also fills them from rootView.
     */
    public ContactSupportBannerBinding(@NonNull MaterialCardView rootView, @NonNull RobotoRegularTextView callTiming, @NonNull RobotoMediumTextView callUs, @NonNull RobotoMediumTextView writeToUs) {
        this.rootView = rootView;
        // findViewById also checks rootView itself and returns null when the id is absent; the
        // field then stays null instead of throwing.
        this.phoneNumber = rootView.findViewById(R.id.phone_number);
        this.emailLayout = rootView.findViewById(R.id.email_layout);
        this.creadential = rootView.findViewById(R.id.creadential);
        this.callTiming = callTiming;
        this.callUs = callUs;
        this.writeToUs = writeToUs;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactSupportBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactSupportBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; addView does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.contact_support_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactSupportBannerBinding bind(@NonNull View rootView) {
        // Only the three required ids are checked here; phone_number, email_layout and creadential
        // can be absent without an exception.
        int id;
        missingId: {
            id = R.id.call_timing;
            RobotoRegularTextView callTiming = ViewBindings.findChildViewById(rootView, id);
            if (callTiming == null) {
                break missingId;
            }
            id = R.id.call_us;
            RobotoMediumTextView callUs = ViewBindings.findChildViewById(rootView, id);
            if (callUs == null) {
                break missingId;
            }
            id = R.id.write_to_us;
            RobotoMediumTextView writeToUs = ViewBindings.findChildViewById(rootView, id);
            if (writeToUs == null) {
                break missingId;
            }
            return new ContactSupportBannerBinding((MaterialCardView) rootView, callTiming, callUs, writeToUs);
        }
        // Example: with call_us missing, call_timing is found, id is left at R.id.call_us, and the
        // message names call_us.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
