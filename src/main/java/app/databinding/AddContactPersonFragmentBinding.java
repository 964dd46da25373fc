/*
 * Wraps the add contact person form layout: its root LinearLayout, an AutoCompleteTextView and two
 * MobileNumWithCountryCodeLayout fields. Inflation always ends in bind, which looks the three
 * children up in order and either builds the binding or throws, naming the first id it did not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;

/**
 * View binding for res/layout/add_contact_person_fragment.xml.
 */
public final class AddContactPersonFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView autoCompleteView;

    /**
     * mobileLayout and phoneLayout share a type and differ only by id, so swapping mobile_layout
     * and phone_layout in the layout swaps what these two fields hold.
     */
    @NonNull
    public final MobileNumWithCountryCodeLayout mobileLayout;

    @NonNull
    public final MobileNumWithCountryCodeLayout phoneLayout;

    public AddContactPersonFragmentBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView autoCompleteView,
                                           @NonNull MobileNumWithCountryCodeLayout mobileLayout, @NonNull MobileNumWithCountryCodeLayout phoneLayout) {
        this.rootView = rootView;
        this.autoCompleteView = autoCompleteView;
        this.mobileLayout = mobileLayout;
        this.phoneLayout = phoneLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddContactPersonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent false, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddContactPersonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root, since
        // true would return parent. A true attachToParent then needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.add_contact_person_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddContactPersonFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order auto_complete_view, mobile_layout, phone_layout; if two are
        // missing, only the first in this order is reported.
        missingId: {
            id = R.id.auto_complete_view;
            AutoCompleteTextView autoCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteView == null) {
                break missingId;
            }
            id = R.id.mobile_layout;
            MobileNumWithCountryCodeLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileLayout == null) {
                break missingId;
            }
            id = R.id.phone_layout;
            MobileNumWithCountryCodeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new AddContactPersonFragmentBinding((LinearLayout) rootView, autoCompleteView, mobileLayout, phoneLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
