/*
 * Binds the address section layout: a LinearLayout root with a container, an address view and
 * content, a header, a label and an arrow icon, plus two nested bindings, one for address details
 * and one for the redacted-address warning. inflate builds R.layout.address_section and calls
 * bind. bind resolves the children in a fixed order and wraps the two included sub-layouts by
 * calling their own bind methods on the views it finds. A missing plain child ends in a
 * NullPointerException naming its id, while a failure inside a nested bind comes from that nested
 * bind instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/address_section.xml.
 */
public final class AddressSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout addressContainer;

    /**
     * addressView, addressContent and addressHeader are typed as plain View, so callers can use
     * only View methods on them unless they cast.
     */
    @NonNull
    public final View addressView;

    @NonNull
    public final View addressContent;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final View addressHeader;

    /**
     * Nested bindings: their inner views are reached through these objects, for example
     * redactedWarningLayout.fetchAddressButton.
     */
    @NonNull
    public final AddressDetailsBinding addressDetails;

    @NonNull
    public final AddressSectionRedactedWarningLayoutBinding redactedWarningLayout;

    @NonNull
    public final TextView addressLabel;

    public AddressSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressContainer, @NonNull View addressView, @NonNull View addressContent, @NonNull ImageView arrowIcon, @NonNull View addressHeader, @NonNull AddressDetailsBinding addressDetails, @NonNull AddressSectionRedactedWarningLayoutBinding redactedWarningLayout, @NonNull TextView addressLabel) {
        this.rootView = rootView;
        this.addressContainer = addressContainer;
        this.addressView = addressView;
        this.addressContent = addressContent;
        this.arrowIcon = arrowIcon;
        this.addressHeader = addressHeader;
        this.addressDetails = addressDetails;
        this.redactedWarningLayout = redactedWarningLayout;
        this.addressLabel = addressLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is attached below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.address_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddressSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.address_container;
            LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
            if (addressContainer == null) {
                break missingId;
            }
            id = R.id.address_view;
            View addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }
            id = R.id.address_content;
            View addressContent = ViewBindings.findChildViewById(rootView, id);
            if (addressContent == null) {
                break missingId;
            }
            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            id = R.id.address_header;
            View addressHeader = ViewBindings.findChildViewById(rootView, id);
            if (addressHeader == null) {
                break missingId;
            }
            // For the included layouts, the view found here becomes the root handed to the nested
            // bind.
            id = R.id.address_details;
            View addressDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (addressDetailsView == null) {
                break missingId;
            }
            AddressDetailsBinding addressDetails = AddressDetailsBinding.bind(addressDetailsView);
            id = R.id.redacted_warning_layout;
            View redactedWarningLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (redactedWarningLayoutView == null) {
                break missingId;
            }
            // AddressSectionRedactedWarningLayoutBinding.bind casts this view to LinearLayout and
            // looks up its own six children. If one of them is absent, that method throws its own
            // exception, which passes straight out of this method before address_label has been
            // checked.
            AddressSectionRedactedWarningLayoutBinding redactedWarningLayout = AddressSectionRedactedWarningLayoutBinding.bind(redactedWarningLayoutView);
            id = R.id.address_label;
            TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }
            return new AddressSectionBinding((LinearLayout) rootView, addressContainer, addressView, addressContent, arrowIcon, addressHeader, addressDetails, redactedWarningLayout, addressLabel);
        }
        // Reached only by a break, with id naming the first plain child not found; for example
        // address_label, when all earlier lookups and both nested binds succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
