/*
 * Binds the contact form's address section: a country text, an address layout with its text, and
 * two included layouts that each get their own binding. bind walks five ids in order, turning each
 * include root into a nested binding as soon as it is found. It throws NullPointerException with
 * the resource name of the first id it misses; inflate builds the section and delegates to bind.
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
 * View binding for res/layout/contact_address_section.xml: the address section of the contact form
 * (the country line, and the address layout holding the formatted address).
 */
public final class ContactAddress implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView country;

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final TextView addressView;

    /**
     * Nested binding built from the include's root view in bind.
     */
    @NonNull
    public final ContactTdsLayoutBinding tdsLayout;

    /**
     * Nested ContactAddressFormBinding; its own bind requires the form and placeholder ids.
     */
    @NonNull
    public final ContactAddressFormBinding addressSection;

    /**
     * Takes the views and nested bindings as given without checks; bind is the path that verifies
     * them.
     */
    public ContactAddress(@NonNull LinearLayout rootView, @NonNull TextView country, @NonNull LinearLayout addressLayout, @NonNull TextView addressView, @NonNull ContactTdsLayoutBinding tdsLayout, @NonNull ContactAddressFormBinding addressSection) {
        this.rootView = rootView;
        this.country = country;
        this.addressLayout = addressLayout;
        this.addressView = addressView;
        this.tdsLayout = tdsLayout;
        this.addressSection = addressSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactAddress inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false, then addView below, so the parent only lends layout params;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.contact_address_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactAddress bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.country;
            TextView country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }
            id = R.id.address_layout;
            LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }
            id = R.id.address_view;
            TextView addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }
            id = R.id.tds_layout;
            // The include is found by the id on its include tag as a plain View and is wrapped by
            // its own binding only after that.
            View tdsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (tdsLayoutView == null) {
                break missingId;
            }
            // A failure inside this nested bind is thrown from there and names the inner view's
            // id, and the lookups after this one never run.
            ContactTdsLayoutBinding tdsLayout = ContactTdsLayoutBinding.bind(tdsLayoutView);
            id = R.id.address_section;
            View addressSectionView = ViewBindings.findChildViewById(rootView, id);
            if (addressSectionView == null) {
                break missingId;
            }
            // If address_form or address_placeholder is missing, ContactAddressFormBinding.bind
            // throws naming that id, not address_section.
            ContactAddressFormBinding addressSection = ContactAddressFormBinding.bind(addressSectionView);
            return new ContactAddress((LinearLayout) rootView, country, addressLayout, addressView, tdsLayout, addressSection);
        }
        // id still holds the failed lookup, e.g. a missing address view gives a message ending in
        // id/address_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
