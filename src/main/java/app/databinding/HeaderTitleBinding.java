/*
 * Gives typed access to the header_title layout: an address section LinearLayout and two TextViews
 * for the address text and its label, under a LinearLayout root. Both inflate overloads call bind.
 * bind resolves the three children in the order address_section, address_text, address_label, and
 * it throws a NullPointerException that names the first child not found.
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
 * View binding for res/layout/header_title.xml.
 */
public final class HeaderTitleBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the given root to LinearLayout, so any other root type fails
     * with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout addressSection;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView addressLabel;

    public HeaderTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressSection, @NonNull TextView addressText, @NonNull TextView addressLabel) {
        this.rootView = rootView;
        this.addressSection = addressSection;
        this.addressText = addressText;
        this.addressLabel = addressLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's LayoutParams. It is attached below, and only
        // when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.header_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static HeaderTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id and then searches for it. A failed search breaks out with id still
        // naming that child, so the error reports the view that caused the failure.
        missingId: {
            id = R.id.address_section;
            LinearLayout addressSection = ViewBindings.findChildViewById(rootView, id);
            if (addressSection == null) {
                break missingId;
            }
            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.address_label;
            TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }
            // This is reached only after all three lookups succeed.
            return new HeaderTitleBinding((LinearLayout) rootView, addressSection, addressText, addressLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Worked case: if address_section and address_text are present but address_label is
        // absent, id was last set to R.id.address_label, and the message ends with
        // <package>:id/address_label.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
